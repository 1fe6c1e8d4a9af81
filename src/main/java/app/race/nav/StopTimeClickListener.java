/*
 * Handles clicks for the stop-time dialog, with one listener class serving several buttons that
 * are told apart by the integer given at construction. Code 0 checks the form for the dialog's
 * current stopType, builds a RaceStopTimeModel, writes its map to the dialog's database reference
 * and then calls finishUpdate. Code 1 hands off to applyRatio and code 2 opens a date picker. Any
 * other code resets the dialog's shared calendar to the current minute, or the same minute a day
 * later, and refreshes the time display.
 */
package app.race.nav;

import android.app.DatePickerDialog;
import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.database.DatabaseReference;
import app.dispatch2.TimeOffsets;
import app.race.ui2.StopTimeDateSetListener;

import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.races.stopTime.StopTimeDialogNew;

import java.util.Calendar;
import java.util.TimeZone;

public final class StopTimeClickListener implements View.OnClickListener {
    /**
     * Picks which button's behaviour onClick runs; it is set once at construction.
     */
    public final /* synthetic */ int switching_field;
    /**
     * The dialog whose binding, calendar, stopType and database reference every branch reads or
     * writes.
     */
    public final /* synthetic */ StopTimeDialogNew this$0;

    public /* synthetic */ StopTimeClickListener(StopTimeDialogNew stopTimeDialogNew, int i) {
        this.switching_field = i;
        this.this$0 = stopTimeDialogNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.switching_field;
        StopTimeDialogNew this$0 = this.this$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // stopType picks the model: 1 saves the calendar's absolute time, 2 saves a flying
                // duration and 3 saves a ratio. Any other value falls through to the return below
                // and saves nothing.
                int i3 = this$0.stopType;
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 == 3) {
                            // A blank ratio is flagged on the field and nothing is written.
                            if (this$0.getBinding().ratio.getText().toString().length() == 0) {
                                this$0.getBinding().ratio.setError("Empty!");
                                return;
                            }
                            double ratioValue;
                            try {
                                ratioValue = Double.parseDouble(this$0.getBinding().ratio.getText().toString());
                            } catch (NumberFormatException e) {
                                this$0.getBinding().ratio.setError("Invalid!");
                                return;
                            }
                            // The ratio goes in the second argument and both time arguments stay
                            // zero.
                            RaceStopTimeModel stopTimeModel = new RaceStopTimeModel(3, ratioValue, 0L, 0L);
                            DatabaseReference databaseNode = this$0.stopDbRef;
                            // If the database reference is null, the uninitialized-property
                            // exception is thrown before anything is written, so the trailing
                            // throw null is never reached.
                            if (databaseNode != null) {
                                databaseNode.setValue(stopTimeModel.toMap());
                                this$0.finishUpdate();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("ref");
                                throw null;
                            }
                        }
                    } else {
                        String valueOf = this$0.getBinding().stopFlyingHour.getText().toString();
                        String valueOf2 = this$0.getBinding().stopFlyingMin.getText().toString();
                        String valueOf3 = this$0.getBinding().stopFlyingSec.getText().toString();
                        // A blank seconds field counts as zero, while blank hours or minutes are
                        // rejected below.
                        if (this$0.getBinding().stopFlyingSec.getText().toString().length() == 0) {
                            valueOf3 = "0";
                        }
                        if (valueOf.length() == 0) {
                            this$0.getBinding().stopFlyingHour.setError("Empty");
                            return;
                        } else if (valueOf2.length() == 0) {
                            this$0.getBinding().stopFlyingMin.setError("Empty");
                            return;
                        } else {
                            // hours, minutes and seconds summed up as milliseconds
                            long parseLong = (Long.parseLong(valueOf3) * 1000) + (Long.parseLong(valueOf2) * 1000 * 60) + (Long.parseLong(valueOf) * 1000 * 60 * 60);
                            // For example, 1 hour, 30 minutes and blank seconds give 0 + 1,800,000
                            // + 3,600,000 = 5,400,000 ms, which goes in the duration argument.
                            RaceStopTimeModel stopTimeModel2 = new RaceStopTimeModel(2, 0.0d, parseLong, 0L);
                            DatabaseReference databaseNode2 = this$0.stopDbRef;
                            if (databaseNode2 != null) {
                                databaseNode2.setValue(stopTimeModel2.toMap());
                                this$0.finishUpdate();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("ref");
                            throw null;
                        }
                    }
                } else {
                    // Fields 13 and 14 are Calendar.SECOND and Calendar.MILLISECOND, so zeroing
                    // them stores the picked time cut down to the whole minute.
                    this$0.getCalendar().set(13, 0);
                    this$0.getCalendar().set(14, 0);
                    RaceStopTimeModel stopTimeModel3 = new RaceStopTimeModel(1, 0.0d, 0L, this$0.getCalendar().getTimeInMillis());
                    DatabaseReference databaseNode3 = this$0.stopDbRef;
                    if (databaseNode3 != null) {
                        databaseNode3.setValue(stopTimeModel3.toMap());
                        this$0.finishUpdate();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ref");
                    throw null;
                }
                // Reached only when stopType is none of 1, 2 or 3.
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.applyRatio();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The chosen date goes to StopTimeDateSetListener in its mode 1, bound to this
                // dialog.
                StopTimeDateSetListener dateSetListener = new StopTimeDateSetListener(1, this$0);
                // The picker opens on today's year, month and day (Calendar fields 1, 2 and 5) as
                // read in the GMT+5:30 zone, whatever the device zone is.
                Calendar pickerStart = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
                new DatePickerDialog(this$0.requireContext(), dateSetListener, pickerStart.get(1),
                        pickerStart.get(2), pickerStart.get(5)).show();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The current time is taken as the TimeOffsets value plus the milliseconds since
                // boot from elapsedRealtime, then cut down to the minute before it is shown.
                this$0.getCalendar().setTimeInMillis(TimeOffsets.offsetMillis(this$0.requireContext()) + SystemClock.elapsedRealtime());
                this$0.getCalendar().set(14, 0);
                this$0.getCalendar().set(13, 0);
                this$0.updateTimeDisplay(this$0.getCalendar().getTimeInMillis());
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same as the previous branch, moved forward by 86,400,000 ms (one day). For
                // example, 10:42:37 becomes 10:42:00 on the following day.
                this$0.getCalendar().setTimeInMillis(TimeOffsets.offsetMillis(this$0.requireContext()) + SystemClock.elapsedRealtime() + 86400000);
                this$0.getCalendar().set(14, 0);
                this$0.getCalendar().set(13, 0);
                this$0.updateTimeDisplay(this$0.getCalendar().getTimeInMillis());
                return;
        }
    }
}
