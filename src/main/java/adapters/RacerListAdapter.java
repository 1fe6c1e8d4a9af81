/*
 * Shows race participants in a RecyclerView in one of two modes fixed by the constructor. In mode
 * 0, rows are RacerModelSmall items drawn against a RaceModelNew and answered through
 * RacerClickListener. In mode 1, rows are RacerModel items drawn against a RaceModel and answered
 * through RacerActionListener. onCreateViewHolder and onBindViewHolder both switch on mode and
 * cast the stored listener, race, holder and items to that mode's types, so all of these must
 * match. Each row shows the username, profile picture, a phone and distance line, an admin marker
 * and click targets; set swaps race, admins and speed and rebinds every row.
 */
package adapters;

import android.view.ViewGroup;

import java.util.Objects;
import androidx.recyclerview.widget.AsyncListDiffer;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import java.util.Collections;
import app.databinding.ParticipantBinding;
import app.race.main.RaceConstants;
import app.race.main.RaceDistanceAdapter;
import app.race.main.RacerActionListener;

public final class RacerListAdapter extends RecyclerView.Adapter {
    /**
     * Declared as Object because it holds a RacerClickListener in mode 0 or a RacerActionListener
     * in mode 1; bind casts it according to mode.
     */
    public final Object clickListener;

    public final boolean showDetails;

    /**
     * Holds uids of admins: a row's admin marker is visible only when its uid is contained here.
     * set replaces a null list with an empty one.
     */
    public List adminList;

    /**
     * Holds a RaceModelNew in mode 0 and a RaceModel in mode 1. set accepts any Parcelable, so
     * callers must pass the type matching mode, or bind throws ClassCastException.
     */
    public Parcelable raceData;

    /**
     * Set to 0 or 1 by the constructors and changed nowhere else in this class; any value other
     * than 0 takes the mode 1 paths.
     */
    public int mode;

    /**
     * Passed to the distance formatter on every bind; in mode 0 a value of 0 gives distance only,
     * with no time (see RacerInRaceViewHolder.distanceText).
     */
    public double speed;

    /**
     * Built with RaceConstants.POOL in mode 1 and with RaceDiffCallbacks.DIFF_CALLBACK in mode 0.
     */
    public final AsyncListDiffer differ;

    /**
     * Mode 1 constructor; the two shorter mode 1 constructors delegate here with an empty admin
     * list.
     */
    public RacerListAdapter(RacerActionListener clickListener, boolean showDetails, List adminList, RaceModel raceData, double speed) {
        super();
        mode = 1;
        Objects.requireNonNull(clickListener, "clickListener");
        Objects.requireNonNull(adminList, "adminList");
        Objects.requireNonNull(raceData, "raceData");
        this.clickListener = clickListener;
        this.showDetails = showDetails;
        this.adminList = adminList;
        this.raceData = raceData;
        this.speed = speed;
        differ = new AsyncListDiffer(this, RaceConstants.POOL);
    }

    /**
     * Both branches return the size of the differ's current list, so the count is the same in
     * either mode.
     */
    @Override
    public final int getItemCount() {
        int type = mode;
        AsyncListDiffer diffHold = differ;
        switch (type) {
            case 0:
                return diffHold.getCurrentList().size();

            default:
                return diffHold.getCurrentList().size();

        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // vt replaces a null distance text in the detailed layout, so "null" is never concatenated
        // after the phone number.
        String vt = "";
        RaceDistanceAdapter factory;
        RacerModel item1;
        TextView ttext;
        String x;
        String z;
        switch (mode) {
            case 0: {
                // Mode 0 casts holder, item, listener and race to RacerInRaceViewHolder,
                // RacerModelSmall, RacerClickListener and RaceModelNew, the types the mode 0
                // constructors and onCreateViewHolder supply.
                RacerInRaceViewHolder racerHolder = (RacerInRaceViewHolder) holder;
                RacerModelSmall small = (RacerModelSmall) differ.getCurrentList().get(position);
                Objects.requireNonNull(small, "item");
                RacerClickListener clickListener2 = (RacerClickListener) clickListener;
                RaceModelNew raceData2 = (RaceModelNew) raceData;
                Objects.requireNonNull(clickListener2, "clickListener");
                Objects.requireNonNull(adminList, "adminList");
                Objects.requireNonNull(raceData2, "raceData");
                ParticipantBinding binding1 = racerHolder.binding;
                // In this layout, the velocity view shows the username, num holds the phone and
                // distance text, time triggers the options callback and distance is the admin
                // marker.
                TextView ttext1 = binding1.velocity;
                CircleImageView cid2 = binding1.userImage;
                ttext1.setText(small.getUsername());
                // Any exception from the Glide load is recorded to Crashlytics and binding
                // continues, so a bad image leaves the rest of the row filled.
                try {
                    ((RequestBuilder) Glide.with(cid2).load(small.getProfileimage()).centerCrop()).into(cid2);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                TextView km = binding1.num;
                // With details, num shows the phone number and distance text on two lines and
                // stays visible, and a row click calls onRacerSelected (kind 0). Without details,
                // num shows only the distance text and is hidden when there is none, and a row
                // click calls onRacerChosen (kind 1).
                if (showDetails) {
                    String vb = RacerInRaceViewHolder.distanceText(raceData2, small, speed);
                    if (vb == null)
                        vb = vt;
                    km.setText(small.getPhno() + "\n" + vb);
                    km.setVisibility(View.VISIBLE);
                    binding1.rootLayout.setOnClickListener(new RacerClickHandler(clickListener2, small, 0));
                } else {
                    String vb1 = RacerInRaceViewHolder.distanceText(raceData2, small, speed);
                    if (vb1 != null) {
                        km.setText(vb1);
                        km.setVisibility(View.VISIBLE);
                    } else {
                        km.setVisibility(View.GONE);
                    }
                    binding1.rootLayout.setOnClickListener(new RacerClickHandler(clickListener2, small, 1));
                }
                // In both layouts, a click on the time view goes to onRacerOptions (kind 2).
                binding1.time.setOnClickListener(new RacerClickHandler(clickListener2, small, 2));
                x = small.getUid();
                ttext = binding1.distance;
                // Visibility is set in both branches so a recycled holder does not keep the admin
                // marker of the racer it showed before.
                if (adminList.contains(x))
                    ttext.setVisibility(View.VISIBLE);
                else
                    ttext.setVisibility(View.GONE);
                break;
            }

            default:
                // Mode 1 follows the same steps with a RaceDistanceAdapter holder, RacerModel
                // item, RacerActionListener and RaceModel. Its handlers are
                // app.race.main.RacerClickListener objects with kinds 0, 1 and 2 in the same
                // places as mode 0.
                factory = (RaceDistanceAdapter) holder;
                item1 = (RacerModel) differ.getCurrentList().get(position);
                Objects.requireNonNull(item1, "item");
                RacerActionListener clickListener1 = (RacerActionListener) clickListener;
                RaceModel raceData1 = (RaceModel) raceData;
                Objects.requireNonNull(clickListener1, "clickListener");
                Objects.requireNonNull(adminList, "adminList");
                Objects.requireNonNull(raceData1, "raceData");
                ParticipantBinding binding = factory.binding;
                TextView ttext2 = binding.velocity;
                CircleImageView cid1 = binding.userImage;
                ttext2.setText(item1.getUsername());

                try {
                    ((RequestBuilder) Glide.with(cid1).load(item1.getProfileimage()).centerCrop()).into(cid1);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                TextView km1 = binding.num;
                if (showDetails) {
                    // RaceDistanceAdapter.formatDistanceTime fills the role distanceText has in
                    // mode 0, and a null result is handled the same way.
                    String vb11 = RaceDistanceAdapter.formatDistanceTime(raceData1, item1, speed);
                    if (vb11 == null) {
                        vb11 = vt;
                    }
                    km1.setText(item1.getPhno() + "\n" + vb11);
                    km1.setVisibility(View.VISIBLE);
                    binding.rootLayout.setOnClickListener(new app.race.main.RacerClickListener(clickListener1, item1, 0));
                } else {
                    String vb12 = RaceDistanceAdapter.formatDistanceTime(raceData1, item1, speed);
                    if (vb12 != null) {
                        km1.setText(vb12);
                        km1.setVisibility(View.VISIBLE);
                    } else {
                        km1.setVisibility(View.GONE);
                    }
                    binding.rootLayout.setOnClickListener(new app.race.main.RacerClickListener(clickListener1, item1, 1));
                }
                binding.time.setOnClickListener(new app.race.main.RacerClickListener(clickListener1, item1, 2));

                z = item1.getUid();
                TextView ttext3 = binding.distance;
                if (adminList.contains(z)) {
                    ttext3.setVisibility(View.VISIBLE);
                } else {
                    ttext3.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes inflate user_in_race without attaching it to parent; only the holder class
        // differs, and it is the one bind casts to. viewType is ignored because mode alone
        // decides.
        switch (mode) {
            case 0: {
                Objects.requireNonNull(parent, "parent");
                int type = RacerInRaceViewHolder.viewType;
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int id = R.layout.user_in_race;
                ParticipantBinding binding = (ParticipantBinding) DataBindingUtil.inflate(from, id, parent, false);
                Objects.requireNonNull(binding, "inflate(layoutInflater, parent, false)");
                return new RacerInRaceViewHolder(binding);
            }
            default: {
                Objects.requireNonNull(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int id = R.layout.user_in_race;
                ParticipantBinding binding = (ParticipantBinding) DataBindingUtil.inflate(from, id, parent, false);
                Objects.requireNonNull(binding, "inflate(layoutInflater, parent, false)");
                return new RaceDistanceAdapter(binding);
            }
        }
    }


    /**
     * Gives callers the differ; lists submitted to it become the rows that getItemCount and
     * onBindViewHolder read.
     */
    public final AsyncListDiffer getDiffer() {
        return differ;
    }

    /** The admin list the rows are drawn against (kept by callers that only update the race). */
    public final List getParentAdmins() {
        return adminList;
    }

    /** Rebinds every row against a newer race, admin list and speed. */
    public final void set(Parcelable race, List admins, double speed) {
        // race must be non-null; admins may be null, and then no row shows the admin marker.
        // notifyDataSetChanged is needed because these values live outside the differ, which only
        // signals changes when a new list is submitted.
        Objects.requireNonNull(race, "raceData");
        this.raceData = race;
        this.adminList = admins != null ? admins : java.util.Collections.emptyList();
        this.speed = speed;
        notifyDataSetChanged();
    }


    /**
     * Mode 0 with details shown and no admins.
     */
    public RacerListAdapter(RacerClickListener clickListener, RaceModelNew raceData, double speed) {
        this(clickListener, true, Collections.emptyList(), raceData, speed);
    }

    /**
     * Mode 0 constructor; listener, admin list and race must be non-null.
     */
    public RacerListAdapter(RacerClickListener clickListener, boolean showDetails, List adminList, RaceModelNew raceData, double speed) {
        super();
        this.mode = 0;
        Objects.requireNonNull(clickListener, "clickListener");
        Objects.requireNonNull(adminList, "adminList");
        Objects.requireNonNull(raceData, "raceData");
        this.clickListener = clickListener;
        this.showDetails = showDetails;
        this.adminList = adminList;
        this.raceData = raceData;
        this.speed = speed;
        this.differ = new AsyncListDiffer(this, RaceDiffCallbacks.DIFF_CALLBACK);
    }

    /** Mode 1 with no admins and no speed (the legacy participants list, raceinfoUI RaceWelnoLixFragment). */
    public RacerListAdapter(RacerActionListener clickListener, boolean showDetails, RaceModel raceData) {
        this(clickListener, showDetails, Collections.emptyList(), raceData, 0.0);
    }

    // The admin list is always empty here; bit 16 of defaultsMask selects a zero speed.
    public RacerListAdapter(RacerActionListener clickListener, boolean showDetails, RaceModel raceData, double speed, int defaultsMask) {
        // For example, a mask of 16 or 17 passes 0.0 whatever speed was given, while a mask of 8
        // passes speed unchanged.
        this(clickListener, showDetails, Collections.emptyList(), raceData, (defaultsMask & 16) != 0 ? 0.0 : speed);
    }

}
