/*
 * Shows club members in a RecyclerView list, one row per RacerModelSmall taken from the
 * AsyncListDiffer's current list, with username and circular profile image. The edit flag decides
 * whether rows show the phone number and open the member-action menu on tap, while the time view
 * on every row opens the member's location. A row whose uid is in the admin id list shows the
 * distance view as its mark. Both kinds of tap are ClubMemberClickListener objects that carry the
 * constructor's callbacks and the bound item.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Objects;
import androidx.recyclerview.widget.AsyncListDiffer;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dortara.RaceActionCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import app.databinding.ParticipantBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;


public final class AdminListAdapter extends RecyclerView.Adapter {
    public final ParticipantListener clickListener;
    public final boolean canEdit;
    /**
     * Holds uids, compared with each item's getUid() in onBindViewHolder, so a row is marked only
     * when its uid is an element here.
     */
    public final List adminList;
    /**
     * Owns the displayed list: item count and binding both read its current list, not adminList,
     * so rows change only through lists given to the differ, which diffs them with
     * RacerDiffHolder.callback.
     */
    public final AsyncListDiffer differ;

    public AdminListAdapter(RaceActionCallbacks raceActionCallbacks, boolean canEdit, ArrayList arrayList) {
        Objects.requireNonNull(raceActionCallbacks, "clickListener");
        Objects.requireNonNull(arrayList, "adminList");
        this.clickListener = raceActionCallbacks;
        this.canEdit = canEdit;
        this.adminList = arrayList;
        this.differ = new AsyncListDiffer(this, RacerDiffHolder.callback);
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the same current list that getItemCount measures, so the two stay in
        // step.
        RacerModelSmall item = (RacerModelSmall) this.differ.getCurrentList().get(position);
        UserInRaceViewHolder userHolder = (UserInRaceViewHolder) holder;
        Objects.requireNonNull(item, "item");
        ParticipantListener clickListener = this.clickListener;
        Objects.requireNonNull(clickListener, "clickListener");
        List adminList = this.adminList;
        Objects.requireNonNull(adminList, "adminList");
        ParticipantBinding participantBinding = userHolder.binding;
        TextView textView = participantBinding.velocity;
        CircleImageView circleImageView = participantBinding.userImage;
        textView.setText(item.getUsername());
        // A failed image load is recorded to Crashlytics instead of crashing the bind, and the
        // rest of the row is still set.
        try {
            ((RequestBuilder) Glide.with(circleImageView).load(item.getProfileimage()).centerCrop()).into(circleImageView);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // canEdit is fixed per adapter, so every row takes the same branch. Mode 0 on the root
        // opens the member-action dialog in ClubMemberClickListener.
        if (this.canEdit) {
            participantBinding.num.setText(item.getPhno());
            participantBinding.num.setVisibility(View.VISIBLE);
            participantBinding.rootLayout.setOnClickListener(new ClubMemberClickListener(clickListener, item, 0));
        } else {
            participantBinding.num.setVisibility(View.GONE);
        }
        // Mode 1 opens the member's loft location whatever canEdit is.
        participantBinding.time.setOnClickListener(new ClubMemberClickListener(clickListener, item, 1));
        // Both branches set visibility because a recycled row keeps its last state.
        if (adminList.contains(item.getUid())) {
            participantBinding.distance.setVisibility(View.VISIBLE);
        } else {
            participantBinding.distance.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is ignored: every row uses user_in_race, inflated unattached (false) so
        // RecyclerView can attach it itself.
        Objects.requireNonNull(recyclerView, "parent");
        ParticipantBinding inflate = (ParticipantBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.user_in_race, recyclerView, false);
        Objects.requireNonNull(inflate, "inflate(layoutInflater, parent, false)");
        return new UserInRaceViewHolder(inflate);
    }
}
