/*
 * Receives a date from a DatePickerDialog and sets it in the shared Calendar at midnight. It then
 * shows the date formatted in the fragment's pointText field and publishes its epoch milliseconds
 * to selectedDate. The fragment's binding must be set before the callback runs, or it throws.
 */
package app.velocity.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.velocityCalculator.RaceVelocityCalculatorFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.databinding.ScoreEntryBaseBinding;

public final class VelocityDateListener implements DatePickerDialog.OnDateSetListener {
    /**
     * The Calendar is changed in place, so whoever passed it in also sees the picked date.
     */
    public final Calendar calendar;
    public final RaceVelocityCalculatorFragment fragment;

    public VelocityDateListener(
        Calendar calendar,
        RaceVelocityCalculatorFragment raceVelocityCalculatorFragment
    ) {
        this.calendar = calendar;
        this.fragment = raceVelocityCalculatorFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(
        DatePicker datePicker,
        int i,
        int i2,
        int i3
    ) {
        int i4 = RaceVelocityCalculatorFragment.classInit;
        final RaceVelocityCalculatorFragment raceVelocityCalculatorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(raceVelocityCalculatorFragment, "this$0");
        Calendar calendar = this.calendar;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the picker's month is
        // zero-based like Calendar's, so it is stored unchanged.
        calendar.set(1, i);
        calendar.set(2, i2);
        calendar.set(5, i3);
        // Fields 11 to 14 (hour of day, minute, second, millisecond) are zeroed, so the same day
        // always yields the same millis whatever time the Calendar held.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // Gives day, abbreviated month, year and weekday name in the default locale.
        String format = new SimpleDateFormat("dd-MMM-yyyy, EEEE").format(calendar.getTime());
        ScoreEntryBaseBinding scoreEntryBaseBinding = raceVelocityCalculatorFragment.binding;
        // An unset binding throws UninitializedPropertyAccessException before the text or
        // selectedDate changes.
        if (scoreEntryBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        scoreEntryBaseBinding.pointText.setText(format);
        raceVelocityCalculatorFragment.selectedDate.setValue(calendar.getTimeInMillis());
    }
}
