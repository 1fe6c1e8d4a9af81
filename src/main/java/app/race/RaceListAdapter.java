/*
 * Binds race records into RecyclerView rows. onCreateViewHolder inflates the race_info layout into
 * a binding held by RaceViewHolder, and onBindViewHolder fills it from the RaceModelNew at that
 * position. Each row shows the user's role in the race, the race date split over three labels, the
 * club, location and id, and a status badge. Clicks and long clicks on the card go to the
 * MainHomeHolder passed in, together with that row's race. Items come through ListAdapter, whose
 * diffing uses the ItemDiffCallback built with 11.
 */
package app.race;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemDiffCallback;
import adapters.MultiActionLongClickListener;

import app.databinding.ItemDetailBindingBase;
import app.dispatch2.TimeOffsets;
import app.home.MainHomeHolder;
import app.ui.listeners.DispatchingClickListener;

import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items are typed as Object, but every bound item is cast to RaceModelNew. Only RaceModelNew
 * instances may be submitted; anything else fails with ClassCastException while binding.
 */
public final class RaceListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The current user's id, looked up in each race's admin list to choose the role label.
     */
    public final String uid;
    public final MainHomeHolder clickListener;
    /**
     * Blink animation played on the status badge of races shown as LIVE.
     */
    public final Animation animBlink;

    public RaceListAdapter(MainHomeHolder clickListener, String uid, Animation animBlink) {
        super(new ItemDiffCallback( 11));
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        Intrinsics.checkNotNullParameter(uid, "uid");
         this.clickListener = clickListener;
        this.uid = uid;
        this.animBlink = animBlink;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder radioItemViewHolder,  int position) {
        // The cast holds because onCreateViewHolder only ever returns RaceViewHolder.
        RaceViewHolder raceViewHolder = (RaceViewHolder) radioItemViewHolder;
        RaceModelNew raceModelNew = (RaceModelNew) getItem(position);
        Intrinsics.checkNotNullExpressionValue(raceModelNew, "item");
        MainHomeHolder clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        String uid = this.uid;
        Intrinsics.checkNotNullParameter(uid, "uid");
        Animation animBlink = this.animBlink;
        Intrinsics.checkNotNullParameter(animBlink, "animBlink");
        ItemDetailBindingBase itemDetailBinding = raceViewHolder.binding;
        TextView textView = itemDetailBinding.actionText;
        textView.setText(raceModelNew.getName());
        // Membership in getAdmins decides the label. A listed user sees ADMIN with the admin icon,
        // and anyone else sees RACER with the racer icon.
        if (raceModelNew.getAdmins().contains(uid)) {
            TextView textView2 = itemDetailBinding.titleText;
            textView2.setText("ADMIN");
            textView2.setTextColor(-65536);
            textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(com.dranolix.racemanager.R.drawable.race_role_admin, 0, 0, 0);
        } else {
            TextView textView3 = itemDetailBinding.titleText;
            textView3.setText("RACER");
            textView3.setTextColor(-16711936);
            textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(com.dranolix.racemanager.R.drawable.race_role_racer, 0, 0, 0);
        }
        // The same race date fills three labels through different SimpleDateFormat patterns: day
        // of month (dd), full weekday name (EEEE) and short month with year (MMM,yyyy). A new
        // formatter is built for each call, along with the zone id.
        itemDetailBinding.dateText.setText(TimeOffsets.formatDate("Asia/Kolkata", new SimpleDateFormat("dd"), raceModelNew.getRaceDate(), "formater.format(calender.timeInMillis)"));
        itemDetailBinding.timeText.setText(TimeOffsets.formatDate("Asia/Kolkata", new SimpleDateFormat("EEEE"), raceModelNew.getRaceDate(), "formater.format(calender.timeInMillis)"));
        itemDetailBinding.statusText.setText(TimeOffsets.formatDate("Asia/Kolkata", new SimpleDateFormat("MMM,yyyy"),raceModelNew.getRaceDate(), "formater.format(calender.timeInMillis)"));
        itemDetailBinding.subtitleText.setText(raceModelNew.getClubName());
        itemDetailBinding.footerText.setText(raceModelNew.getLocationName());
        // countText shows the race id.
        itemDetailBinding.countText.setText(raceModelNew.getId());
        TextView textView4 = itemDetailBinding.locationText;
        // A recycled row may still be blinking from an earlier LIVE race, so any running animation
        // is cleared before the badge is set up again.
        textView4.clearAnimation();
        // Status 3 or higher shows COMPLETED, exactly 1 hides the badge, and every other value (0,
        // 2 or a negative) shows a blinking LIVE badge.
        if (raceModelNew.getStatus() >= 3) {
            textView4.setVisibility(View.VISIBLE);
            textView4.setText("COMPLETED");
            textView4.setTextColor(Color.parseColor("#ff0000"));
            textView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (raceModelNew.getStatus() == 1) {
            // INVISIBLE rather than GONE keeps the badge's space in the row layout.
            textView4.setVisibility(View.INVISIBLE);
        } else {
            textView4.setVisibility(View.VISIBLE);
            textView4.setText("LIVE");
            textView4.setTextColor(Color.parseColor("#ff0000"));
            textView4.setCompoundDrawablesWithIntrinsicBounds(com.dranolix.racemanager.R.drawable.race_live, 0, 0, 0);
            textView4.startAnimation(animBlink);
        }
        View cardView = itemDetailBinding.cardView;
        // New listeners are made on each bind, so they capture this row's race and not the race of
        // a recycled row.
        cardView.setOnClickListener(new DispatchingClickListener(16, clickListener, raceModelNew));
        cardView.setOnLongClickListener(new MultiActionLongClickListener(clickListener, raceModelNew, 3));
     }
    /**
     * The view type is ignored, so every row uses the same layout and holder. attachToParent is
     * false because RecyclerView adds the item view itself.
     */
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int viewType = RaceViewHolder.VIEW_TYPE;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int variableId = ItemDetailBindingBase.DEFAULT_VARIABLE_ID;
        ItemDetailBindingBase itemDetailBinding = (ItemDetailBindingBase) DataBindingUtil.inflate( from, com.dranolix.racemanager.R.layout.race_info, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(itemDetailBinding, "inflate(layoutInflater, parent, false)");
        return new RaceViewHolder(itemDetailBinding);
    }
    @Override
    public  void onClick(View view) {
    }

}
