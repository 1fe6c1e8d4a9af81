/*
 * Lists one row per flying-time entry of a race. Each row shows a day index, a calendar date
 * counted forward from the race date, and start and end times stored as minute counts.
 * onCreateViewHolder inflates item_flying_time into a FlyingTimeViewHolder. onBindViewHolder fills
 * that holder and attaches MultiActionClickListener instances that carry this adapter, the
 * position and the entry. The dataSet field refers to the caller's list object, so changes to that
 * list need the usual RecyclerView notify calls to show.
 */
package adapters;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import java.util.Objects;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.databinding.BaseDayEditBinding;
import listeners.FlyingTimeClickListener;

public final class FlyingTimeAdapter extends RecyclerView.Adapter {
    public final FlyingTimeClickListener flyingTimeClickListener;
    public final RaceModelNew raceModel;
    public final List dataSet;

    /**
     * Read only in onBindViewHolder, where it gates the add button.
     */
    public final boolean canEdit;

    public FlyingTimeAdapter(List dataSet, FlyingTimeClickListener flyingTimeClickListener,

                             RaceModelNew raceModel, CatModel selectedCategory, boolean editable) {
        Objects.requireNonNull(dataSet, "dataSet");
        Objects.requireNonNull(flyingTimeClickListener, "flyingTimeClickListener");
        this.dataSet = dataSet;
        this.flyingTimeClickListener = flyingTimeClickListener;
        this.raceModel = raceModel;
        this.canEdit = editable;
    }



    /**
     * Splits a minute count into hours and minutes, each zero-padded to two digits. For example,
     * 125 gives 02:05, 600 gives 10:00, and 6000 gives 100:00, because padding never truncates.
     */
    public static String formatMinutes(int minute) {
        return String.format("%02d", minute / 60) + ":" + String.format("%02d", minute % 60);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = dataSet.get(i);
        // A null entry throws here, before the cast to FlyingTimeDataModel.
        Objects.requireNonNull(obj);

        FlyingTimeDataModel flyingTimeDataModel = (FlyingTimeDataModel) obj;
        BaseDayEditBinding binding = ((FlyingTimeViewHolder) viewHolder).binding;

        // Days are numbered from zero, so the first row reads Day-0.
        binding.dayText.setText("Day-" + i);

        Calendar calender = Calendar.getInstance();
        // Adds i whole days in milliseconds to the race date, so position 2 lands 172,800,000 ms
        // later. The 1000L literal makes the product a long, which keeps large positions from
        // overflowing int.
        calender.setTimeInMillis(raceModel.getRaceDate() + ((i * 1000L) * 60 * 60 * 24));
        SimpleDateFormat formater = new SimpleDateFormat("dd-MMM-yyyy,EEE");
        // Uses a fixed zone rather than the device default, so the shown date does not change with
        // the phone's zone setting.
        formater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String formatted = formater.format(calender.getTimeInMillis());
        binding.date.setText(formatted);

        binding.fromTime.setText((formatMinutes(flyingTimeDataModel.getStart())));
        binding.toTime.setText((formatMinutes(flyingTimeDataModel.getEnd())));



        // The add button appears only on the last row, only when editing is allowed, and only when
        // the race status is not 4. With three entries it can show at position 2 only.
        binding.addNew.setVisibility(dataSet.size() == i + 1 && raceModel.getStatus () != 4 && canEdit ? View.VISIBLE : View.GONE);
        // Action code 0 goes to the start-time view, 1 to the end-time view and 2 to the add
        // button, each with this row's position and entry.
        binding.fromTime.setOnClickListener(new MultiActionClickListener(this, i, flyingTimeDataModel, 0));
        binding.toTime.setOnClickListener(new MultiActionClickListener(this, i, flyingTimeDataModel, 1));
        binding.addNew.setOnClickListener(new MultiActionClickListener(this, i, flyingTimeDataModel, 2));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Objects.requireNonNull(viewGroup, "parent");
        // Create a new view, which defines the UI of the list item
        BaseDayEditBinding binding =
                (BaseDayEditBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        R.layout.item_flying_time, viewGroup,
                        false);
        return new FlyingTimeViewHolder(binding);
    }
}
