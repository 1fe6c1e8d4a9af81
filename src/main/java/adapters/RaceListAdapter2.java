/*
 * Shows races in a RecyclerView and supplies the fast scroller's popup text, taking every row from
 * an AsyncListDiffer. onCreateViewHolder inflates item_race_list into a RaceViewHolder.
 * onBindViewHolder writes the race's name, club, location, three date parts and a status label,
 * then wires click and long-click handlers to the callbacks given at construction. When showPoints
 * is set and those callbacks report kind 2, the card border is also styled through
 * SelectRaceForPointsFragment. The adapter keeps no list of its own, so new data reaches it only
 * by submitting a list to differ.
 */
package adapters;

import android.view.ViewGroup;

import java.util.Objects;
import androidx.recyclerview.widget.AsyncListDiffer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.club.selectRaceForPoints.SelectRaceForPointsFragment;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.text.SimpleDateFormat;

import app.ui.clicks.ClickDispatcher;
import androidx.core.content.ContextCompat;
import app.databinding.AbstractResultBinding;
import club.dortara.RaceActionCallbacks;
import app.dispatch2.TimeOffsets;

/**
 * Race list with a fast-scroller popup. Count, bind and popup text all read differ.getCurrentList(), so
 * positions always refer to the differ's current list.
 */
public final class RaceListAdapter2 extends RecyclerView.Adapter implements RecyclerViewFastScroller.OnPopupTextUpdate {

    /**
     * Holds the RaceActionCallbacks passed to the constructor. Bind hands it to both row click
     * handlers and, with showPoints, casts it back to RaceActionCallbacks to read kind and
     * fragment.
     */
    public final RaceClickListener clickListener;
    /**
     * Attached only to the status view of rows whose status is 2 (LIVE); every other status clears
     * the animation.
     */
    public final Animation blinkAnimation;

    public final Context context;

    /**
     * When true, bind also asks the points-selection fragment to style the card border, but only
     * for callbacks of kind 2.
     */
    public final boolean showPoints;

    public final AsyncListDiffer differ;

    public RaceListAdapter2(RaceActionCallbacks clickListener, Animation animBlink, Context context, boolean showPoints) {
       super();
        Objects.requireNonNull(clickListener, "clickListener");
        this.clickListener = clickListener;
        blinkAnimation = animBlink;
        this.context = context;
        this.showPoints = showPoints;
        // The differ dispatches list changes to this adapter and compares items with the shared
        // RaceDiffHolder callback.
        differ = new AsyncListDiffer(this, RaceDiffHolder.callback);
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RaceViewHolder holder1 = (RaceViewHolder) holder;
        RaceModelNew item = (RaceModelNew) differ.getCurrentList().get(position);
        Objects.requireNonNull(item, "item");
        RaceClickListener clickListener = this.clickListener;
        Objects.requireNonNull(clickListener, "clickListener");
        Animation anim = this.blinkAnimation;
        Objects.requireNonNull(anim, "animBlink");
        Context cc = this.context;
        Objects.requireNonNull(cc, "cc");
        AbstractResultBinding binding = holder1.binding;
        binding.resultText.setText(item.getName());
        TextView statusText = binding.statusText;
        // toUpperCase() with no argument follows the device's default locale.
        String clubNameUpper = item.getClubName().toUpperCase();
        Objects.requireNonNull(clubNameUpper, "this as java.lang.String).toUpperCase()");
        statusText.setText(clubNameUpper);
        binding.velocityText.setText(item.getLocationName());
        // categoryText, timeText and uploadProgressText are reused here to hold the three date
        // parts of the race time.
        TextView dateText = binding.categoryText;
        long raceDate = item.getRaceDate();
        // The race time goes to TimeOffsets.formatDate three times with the zone ID Asia/Kolkata
        // and a different pattern each time: dd for the day of month, then EEEE for the full
        // weekday name and MMM yyyy for the short month and year.
        String formatted = TimeOffsets.formatDate("Asia/Kolkata", new SimpleDateFormat("dd"), raceDate,
                "formater.format(calender.timeInMillis)");
        dateText.setText(formatted);
        TextView timeText = binding.timeText;

        long raceDate2 = item.getRaceDate();
        String formatted2 = TimeOffsets.formatDate("Asia/Kolkata", new SimpleDateFormat("EEEE"), raceDate2,
                "formater.format(calender.timeInMillis)");
        timeText.setText(formatted2);
        TextView distanceText = binding.uploadProgressText;
        long raceDate3 = item.getRaceDate();
        String formatted3 = TimeOffsets.formatDate("Asia/Kolkata", new SimpleDateFormat("MMM yyyy"), raceDate3,
                "formater.format(calender.timeInMillis)");
        distanceText.setText(formatted3);
        TextView detailText = binding.detailText;
        // Status 1 shows NOT STARTED in black, 2 shows LIVE in red with the blink animation, and 3
        // shows COMPLETED in red. Any other value, including 0 or a negative, shows PUBLISHED in
        // green. Each branch sets text, color and animation because holders are recycled: a row
        // that once showed LIVE would otherwise keep its red text and blinking for another race.
        int status = item.getStatus();
        if (status == 1) {
            detailText.setText("NOT STARTED");
            detailText.setTextColor(ContextCompat.getColor(cc, R.color.black));
            detailText.setAnimation(null);
        } else if (status == 2) {
            TextView numText = detailText;
            String statusText1 = "LIVE";
            numText.setText(statusText1);
            detailText.setTextColor(ContextCompat.getColor(cc, R.color.red_500));
            detailText.setAnimation(anim);
        } else if (status != 3) {
            TextView textView = detailText;
            String statusText2 = "PUBLISHED";
            textView.setText(statusText2);
            detailText.setTextColor(ContextCompat.getColor(cc, R.color.green));
            detailText.setAnimation(null);
        } else {
            TextView textView1 = detailText;
            String statusText3 = "COMPLETED";
            textView1.setText(statusText3);
            detailText.setTextColor(ContextCompat.getColor(cc, R.color.red_500));
            detailText.setAnimation(null);
        }

        // New ClickDispatcher (kind 3) and MultiActionLongClickListener (kind 1) objects are built
        // on every bind. This keeps the listeners tied to this row's current item and holder, not
        // to one bound earlier into the same recycled view.
        ClickDispatcher menuClickListener = new ClickDispatcher(clickListener, item, holder1, 3);
        View cardView = binding.cardView;
        cardView.setOnClickListener(menuClickListener);
        cardView.setOnLongClickListener(new MultiActionLongClickListener(clickListener, item, 1));


        // Only kind 2 callbacks trigger a border update, and their fragment field is cast to
        // SelectRaceForPointsFragment, so such a callback must carry that fragment type or the
        // cast throws. No border call is made for other kinds or when showPoints is false.
        boolean pointsEnabled = this.showPoints;
        if(pointsEnabled){
            Object clickListener1 = clickListener;

            int kind = ((RaceActionCallbacks) clickListener1).kind;
            switch (kind){
                case 2:
                    SelectRaceForPointsFragment.Companion.updateCardBorder((SelectRaceForPointsFragment) ((RaceActionCallbacks) clickListener1).fragment, binding, item);
                    break;
            }
        }

    }

    /**
     * Inflates item_race_list through data binding without attaching it to parent, because
     * RecyclerView attaches it later, and wraps the binding in a RaceViewHolder. viewType is not
     * consulted, since every row uses this layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Objects.requireNonNull(parent, "parent");
        int type = RaceViewHolder.viewType;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int id = R.layout.item_race_list;
        AbstractResultBinding binding = (AbstractResultBinding) DataBindingUtil.inflate(from, id, parent, false);
        Objects.requireNonNull(binding, "inflate(layoutInflater, parent, false)");
        return new RaceViewHolder(binding);
    }


    /**
     * Popup text for the fast scroller is the race date of the row at position, formatted as
     * dd/MM/yyyy with the same Asia/Kolkata zone ID as the row's date fields.
     */
    @Override
    public final CharSequence onChange(int position) {
        long raceDate = ((RaceModelNew) differ.getCurrentList().get(position)).getRaceDate();
        return TimeOffsets.formatDate("Asia/Kolkata", new SimpleDateFormat("dd/MM/yyyy"), raceDate,
                "formater.format(calender.timeInMillis)");
    }


}
