/*
 * Applies a date chosen in a DatePickerDialog to one of two stop time dialogs, picked by mode: 0
 * for StopTimeDialog, anything else for StopTimeDialogNew. In both branches it unchecks the today
 * and tomorrow buttons and writes year, month and day into the dialog's calendar, leaving its time
 * of day intact. It then redraws the display from the calendar's millis.
 */
package app.race.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.main.dialogs.StopTimeDialog;
import com.dranolix.racemanager.races.stopTime.StopTimeDialogNew;

import java.util.Calendar;

public final class StopTimeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final Fragment owner;

    public StopTimeDateSetListener(int mode, Fragment owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        int mode = this.mode;
        Fragment owner = this.owner;

        switch (mode) {
            case 0:
                // The owner must match the mode, or the cast throws ClassCastException.
                // StopTimeDialogClickListener builds this listener with mode 0 and a
                // StopTimeDialog.
                StopTimeDialog dialog = (StopTimeDialog) owner;
                int dialogDate = StopTimeDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getBinding().todayButton.setChecked(false);
                dialog.getBinding().tomorrowButton.setChecked(false);

                dialog.getActualCalendar().set(Calendar.YEAR, i);
                // DatePicker months run 0 to 11, as Calendar.MONTH does, so the value goes in
                // unchanged; for example, March arrives as 2.
                dialog.getActualCalendar().set(Calendar.MONTH, i1);
                dialog.getActualCalendar().set(Calendar.DAY_OF_MONTH, i2);
                dialog.updateDateTimeDisplay(dialog.getActualCalendar().getTimeInMillis());
                break;
            default:
                StopTimeDialogNew dialog2 = (StopTimeDialogNew) owner;
                int dialogDate2 = StopTimeDialogNew.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                dialog2.getBinding().todayButton.setChecked(false);
                dialog2.getBinding().tomorrowButton.setChecked(false);

                dialog2.getCalendar().set(Calendar.YEAR, i);
                dialog2.getCalendar().set(Calendar.MONTH, i1);
                dialog2.getCalendar().set(Calendar.DAY_OF_MONTH, i2);
                dialog2.updateTimeDisplay(dialog2.getCalendar().getTimeInMillis());
        }

    }
}
