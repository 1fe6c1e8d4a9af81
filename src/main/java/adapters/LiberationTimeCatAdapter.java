/*
 * Lists race categories with their liberation date and time and a button to set or change that
 * time. Each row reads a CatModel: status 1 shows the race as not started, and any other status
 * formats getRaceStartTime() as a date and a time in the Asia/Kolkata zone. Whether the button
 * shows depends on canEdit, the status and how long before currentTime the race started. Taps on
 * it go through a DispatchingClickListener that carries this adapter and the category.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import java.util.Objects;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.liberation.LiberationHolder;
import app.ui.listeners.DispatchingClickListener;

import com.dranolix.racemanager.datamodel.CatModel;

import app.databinding.CatalogItemBindingBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;


public final class LiberationTimeCatAdapter extends RecyclerView.Adapter {
    public final List cats;
    public final LiberationHolder liberationTimeClickListener;
    /**
     * Captured once at construction, so the one-hour window below is measured against this value
     * and not against the time each row is bound.
     */
    public final long currentTime;
    public final boolean canEdit;

    public LiberationTimeCatAdapter(List list, LiberationHolder liberationHolder, long currentTimeMillis, boolean canEdit) {
        Objects.requireNonNull(liberationHolder, "liberationTimeClickListener");
        this.cats = list;
        this.liberationTimeClickListener = liberationHolder;
        this.currentTime = currentTimeMillis;
        this.canEdit = canEdit;
    }

    @Override
    public final int getItemCount() {
        return this.cats.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder2 viewHolder = (BindingViewHolder2) holder;
        CatModel item = (CatModel) this.cats.get(position);
        CatalogItemBindingBase catalogItemBindingBase = viewHolder.binding;
        TextView nameText = catalogItemBindingBase.catName;
        // An empty name shows as OPEN Category.
        boolean hasName = false;
        if (item.getName().length() > 0) {
            hasName = true;
        }
        String label;
        if (hasName) {
            label = item.getName();
        } else {
            label = "OPEN Category";
        }
        nameText.setText(label);
        Button setTimeButton = catalogItemBindingBase.setTime;
        setTimeButton.setOnClickListener(new DispatchingClickListener(5, this, item));
        // Status 1 has no start time to show. The button is visible (0) only for editors and gone
        // (8) otherwise.
        if (item.getStatus() == 1) {
            catalogItemBindingBase.libDate.setText("Race Not Started");
            catalogItemBindingBase.libTimeTime.setVisibility(View.GONE);
            setTimeButton.setVisibility(this.canEdit ? 0 : 8);
        } else {
            // Every status other than 1 needs a start time, and a null one fails here.
            Long raceStartTime = item.getRaceStartTime();
            Objects.requireNonNull(raceStartTime);
            long startTime = raceStartTime;
            SimpleDateFormat dateFormat = new SimpleDateFormat(" dd -MMM - yyyy");
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            // The Calendar passes the millis back unchanged. The formatter's zone, not the device
            // zone, decides the date shown.
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTimeInMillis(startTime);
            String date = dateFormat.format(Long.valueOf(dateCalendar.getTimeInMillis()));
            Objects.requireNonNull(date, "formater.format(calender.timeInMillis)");
            catalogItemBindingBase.libDate.setText("Liberation Date - ".concat(date));
            catalogItemBindingBase.libTimeTime.setVisibility(View.VISIBLE);
            long timeStart = item.getRaceStartTime();
            SimpleDateFormat timeFormat = new SimpleDateFormat(" HH : mm : ss ");
            timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            Calendar timeCalendar = Calendar.getInstance();
            timeCalendar.setTimeInMillis(timeStart);
            String time = timeFormat.format(Long.valueOf(timeCalendar.getTimeInMillis()));
            Objects.requireNonNull(time, "formater.format(calender.timeInMillis)");
            catalogItemBindingBase.libTimeTime.setText("Liberation Time - ".concat(time));
            // Starts visible (0), and every case except the editable window hides the button (8).
            int visibility = 0;
            // Example: a race that started 30 minutes before currentTime (1,800,000 ms) with
            // status 2 shows Change Time. At 4,000,000 ms, or with any other status, the text
            // becomes Set Time and the button is hidden.
            if (this.canEdit) {
                // The time can only be changed within an hour after the race start
                if (this.currentTime - item.getRaceStartTime() < 3600000L && item.getStatus() == 2) {
                    setTimeButton.setText("Change Time");
                } else {
                    setTimeButton.setText("Set Time");
                    visibility = 8;
                }
            } else {
                visibility = 8;
            }
            setTimeButton.setVisibility(visibility);
        }
        // The delete control is hidden on every row.
        catalogItemBindingBase.delTime.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is ignored: every row uses item_liberation_time_cat wrapped in
        // BindingViewHolder2, which onBindViewHolder casts back.
        Objects.requireNonNull(recyclerView, "parent");
        CatalogItemBindingBase inflate = (CatalogItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), com.dranolix.racemanager.R.layout.item_liberation_time_cat, recyclerView, false);
        Objects.requireNonNull(inflate, "inflate(\n            Lay…          false\n        )");
        return new BindingViewHolder2(inflate);
    }
}
