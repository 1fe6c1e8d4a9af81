/*
 * Handles the StopTimeDialog's buttons, with action picking the button. Action 0 saves the stop
 * rule for the dialog's current stopType: it writes a RaceStopTimeModel map to dialog.ref and then
 * calls onStopTimeSaved. Action 1 applies the ratio, and action 2 opens a date picker whose result
 * flows back through StopTimeDateSetListener. Actions 3 and above set the dialog's calendar to
 * today or tomorrow from an offset-adjusted clock. The date and time listeners write to the same
 * calendar, so a saved fixed-time stop uses whatever they last set.
 */
package app.race.ui2;

import android.app.DatePickerDialog;
import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.TimeOffsets;

import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.raceinfoUI.main.dialogs.StopTimeDialog;

import java.util.Calendar;

/** @noinspection ClassEscapesDefinedScope*/
public final class StopTimeDialogClickListener implements View.OnClickListener {
    public final int action;
    public final StopTimeDialog dialog;

    public StopTimeDialogClickListener(StopTimeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int param = this.action;
        // Only stop type 3 sets this flag, when the ratio field is empty.
        boolean ratioEmpty = false;
        StopTimeDialog dialog = this.dialog;
        switch(param) {
            case 0:
                int i = StopTimeDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                switch(dialog.stopType) {
                    case 1:
                        // Stop at the chosen date and time
                        RaceStopTimeModel stopTimeModel1  = new RaceStopTimeModel(1,0.0, 0, dialog.getActualCalendar().getTimeInMillis());
                        // The model built above passes the calendar's millis as its fourth
                        // argument and zeros elsewhere, and its map form is what gets written.
                        dialog.ref.setValue(stopTimeModel1.toMap());
                        dialog.onStopTimeSaved();
                        break;
                    case 2:
                        // Stop after a duration given in hours, minutes and seconds
                        String hours = dialog.getBinding().stopFlyingHour.getText().toString();
                        String minutes = dialog.getBinding().stopFlyingMin.getText().toString();
                        String seconds = dialog.getBinding().stopFlyingSec.getText().toString();
                        CharSequence secondsText = dialog.getBinding().stopFlyingSec.getText();
                        Intrinsics.checkNotNullExpressionValue(secondsText, "binding.stopFlyingSec.text");
                        // An empty seconds field counts as 0. Empty hours or minutes stop the save
                        // with an error on that field, and nothing is written.
                        if (secondsText.length() == 0) {
                            seconds = "0";
                        }
                        if (hours.length() == 0) {
                            dialog.getBinding().stopFlyingHour.setError("Empty");
                            return;
                        }

                        if (minutes.length() == 0) {
                            dialog.getBinding().stopFlyingMin.setError("Empty");
                            return;
                        }
                        // Converts to milliseconds; for 1 h, 30 min and 15 s this is 15*1000 +
                        // 30*60000 + 1*3600000 = 5,415,000.
                        long totalTime = (
                                Long.parseLong(seconds) * 1000
                                        + Long.parseLong(minutes) * 60 * 1000
                                        + Long.parseLong(hours) * 60 * 60 * 1000);
                        // The duration goes in the third argument, with type 2 and the other
                        // numbers zero.
                        RaceStopTimeModel  stopTimeModel2= new RaceStopTimeModel(2,0.0,totalTime,0 );
                        dialog.ref.setValue(stopTimeModel2.toMap());
                        dialog.onStopTimeSaved();
                        break;
                    case 3:
                        // Stop by ratio
                        CharSequence ratioText = dialog.getBinding().ratio.getText();
                        Intrinsics.checkNotNullExpressionValue(ratioText, "binding.ratio.text");
                        // An empty field is rejected with "Empty!", and text that
                        // Double.parseDouble cannot read is rejected with "Invalid!"; in either
                        // case nothing is saved.
                        if (ratioText.length() == 0) {
                            ratioEmpty = true;
                        }

                        if (ratioEmpty) {
                            dialog.getBinding().ratio.setError("Empty!");
                            return;
                        }
                        double raceRatio;
                        try {
                            raceRatio = Double.parseDouble(dialog.getBinding().ratio.getText().toString());
                        } catch (NumberFormatException e) {
                            dialog.getBinding().ratio.setError("Invalid!");
                            return;
                        }
                        // Type 3 carries the parsed ratio, for example 1.5, in the second
                        // argument.
                        RaceStopTimeModel  stopTimeModel3= new RaceStopTimeModel(3,raceRatio,0,0 );
                        dialog.ref.setValue(stopTimeModel3.toMap());
                        dialog.onStopTimeSaved();
                        break;
                    // Any other stopType writes nothing and skips onStopTimeSaved.
                    default:
                }
                break;
            case 1:
                int defaultTabVal = StopTimeDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.applyRatio();
                break;
            case 2:
                int default2Tab = StopTimeDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Mode 0 makes the picked date land in this dialog's calendar. The picker opens on
                // the current date, read through three Calendar.getInstance calls.
                DatePickerDialog.OnDateSetListener listener = new StopTimeDateSetListener(0,dialog);
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(dialog.requireContext(), listener,
                                Calendar.getInstance().get(Calendar.YEAR),
                                Calendar.getInstance().get(Calendar.MONTH),
                                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        );
                datePickerDialog.show();
                break;
            case 3:
                int defaultToday = StopTimeDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Today is the device's time since boot plus the offset from TimeOffsets, and that
                // sum becomes the calendar's millis.
                long todayOffset = TimeOffsets.getOffset(dialog.requireContext());
                dialog.getActualCalendar().setTimeInMillis(SystemClock.elapsedRealtime() + todayOffset);
                // Field 14 is Calendar.MILLISECOND. Zeroing it and the seconds rounds down to the
                // whole minute, so 10:42:37.512 becomes 10:42:00.000.
                dialog.getActualCalendar().set(14, 0);
                dialog.getActualCalendar().set(Calendar.SECOND, 0);
                dialog.updateDateTimeDisplay(dialog.getActualCalendar().getTimeInMillis());
                break;
            default:
                int defaultTomorrow = StopTimeDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                long tomorrowOffset = TimeOffsets.getOffset(dialog.requireContext());

                // One day later
                dialog.getActualCalendar().setTimeInMillis(SystemClock.elapsedRealtime() + tomorrowOffset + 86400000);
                // The added 86,400,000 ms is 24*60*60*1000, one day, so tomorrow keeps today's
                // clock time before rounding down to the minute here.
                dialog.getActualCalendar().set(14,0);
                dialog.getActualCalendar().set(Calendar.SECOND, 0);
                dialog.updateDateTimeDisplay(dialog.getActualCalendar().getTimeInMillis());
        }
    }
}
