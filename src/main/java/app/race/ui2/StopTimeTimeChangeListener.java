/*
 * Writes each time picker change into a stop time dialog's calendar, with mode 0 for
 * StopTimeDialog and any other mode for StopTimeDialogNew. Only hour and minute change, so the
 * date set by StopTimeDateSetListener is kept, and no display refresh happens here.
 */
package app.race.ui2;

import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.main.dialogs.StopTimeDialog;
import com.dranolix.racemanager.races.stopTime.StopTimeDialogNew;

import java.util.Calendar;

public final class StopTimeTimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final int mode;
    public final Fragment owner;
    public StopTimeTimeChangeListener(int mode, Fragment owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int i, int i1) {
        int mode = this.mode;
        Fragment owner = this.owner;

        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the owner does not match the mode.
                StopTimeDialog dialog = (StopTimeDialog) owner;
                int defaultTime = StopTimeDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // HOUR_OF_DAY takes the picker's 0 to 23 hour directly, so 2 PM arrives as 14.
                // Seconds and milliseconds are left as they were.
                dialog.getActualCalendar().set(Calendar.HOUR_OF_DAY, i);
                dialog.getActualCalendar().set(Calendar.MINUTE, i1);
                break;
            default:
                StopTimeDialogNew dialog2 = (StopTimeDialogNew) owner;
                int defaultTime2 = StopTimeDialogNew.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                dialog2.getCalendar().set(Calendar.HOUR_OF_DAY, i);
                dialog2.getCalendar().set(Calendar.MINUTE, i1);
                break;
        }

    }
}
