/*
 * Validates and applies a time picked in a TimePickerDialog, either for the create-race screen or
 * for the flying-time dialog. Both compare the picked time, as minutes since midnight, with the
 * other end of the range already on screen. The pick is refused with a toast unless start stays
 * strictly before end. The flying-time branch also pads hours and minutes to two digits and stores
 * the parsed value in the FlyingTimeDataModel for the slot held in the dialog's countdown
 * LiveData.
 */
package app.race;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import app.databinding.FlyingTimeBindingBase;
import app.dispatch2.TimeOffsets;
import app.util.DatabasePaths;

import com.dranolix.racemanager.datamodel.FlyingTimeDataModel;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.raceinfoUI.main.dialogs.FlyingTimeDialog;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // 1 when the start time is picked, otherwise the end time.
    public final int which;
    public final Object target;
    /**
     * 0 for the create-race screen; any other value treats target as the flying-time dialog.
     */
    public final int kind;

    public TimeSetListener(int which, Object target, int i) {
        this.kind = i;
        this.which = which;
        this.target = target;
    }

    @Override
    public  void onTimeSet(TimePicker timePicker, int hour, int minute) {
        int kind = this.kind;
        int which = this.which;
        Object target = this.target;
        switch (kind){
            case 0:
                CreateRace createRace = (CreateRace) target;
                int defaultValue = CreateRace.defaultValue;
                Intrinsics.checkNotNullParameter(createRace, "this$0");
                if (which == 1) {
                    // A start is accepted only if it is strictly earlier than the end label. With
                    // the end label worth 1110 minutes (18:30), picking 18:30 gives 18*60+30 =
                    // 1110, which is not less, so the toast is shown and the label is kept.
                    int endMinutes = createRace.timeToMinutes(createRace.getBinding().labelThree.getText().toString());
                    int pickedMinutes = hour * 60 + minute;
                    if (endMinutes > pickedMinutes) {
                        TextView labelTwo = createRace.getBinding().labelTwo;
                        // The label is written without zero padding; for example, hour 9 and
                        // minute 5 are shown as 9:5.
                        labelTwo.setText(hour + ":" + minute);
                    } else {
                        Toast.makeText(createRace, "Start Time should be Lesser than End Time", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Picking an end mirrors the start case: it must be strictly later than the
                    // start label, so equal times are refused.
                    int startMinutes = createRace.timeToMinutes(createRace.getBinding().labelTwo.getText().toString());
                    int pickedEndMinutes = hour * 60 + minute;
                    if (startMinutes < pickedEndMinutes) {
                        TextView labelThree = createRace.getBinding().labelThree;
                        labelThree.setText(hour + ":" + minute);
                    } else {
                        Toast.makeText(createRace, "End Time should be greater than Start Time", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            default:
                FlyingTimeDialog dialog = (FlyingTimeDialog) target;
                int flyingFlag = FlyingTimeDialog.FLYING_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // countdown holds the index of the slot being edited and is the key into
                // getFlyingData. A null index, or a slot with no entry, throws at checkNotNull.
                LiveData progress = dialog.countdown;
                if (which == 1) {
                    int toMinutes = dialog.parseTime(dialog.getBinding().flyingTimeToText.getText().toString());
                    int pickedFromMinutes = hour * 60 + minute;
                    if (toMinutes > pickedFromMinutes) {
                        Integer slot = (Integer) progress.getValue();
                        boolean isFirstSlot = false;
                        if (slot != null && slot == 0) {
                            isFirstSlot = true;
                        }
                        if (isFirstSlot) {
                            // When slot 0 is being edited, raceLiveData must hold a race or this
                            // throws.
                            Object race = dialog.getViewModelMain().getRaceLiveData().getValue();
                            Intrinsics.checkNotNull(race);
                            ((RaceModel) race).getRacestarted();
                        }
                        FlyingTimeBindingBase binding = dialog.getBinding();
                        // Both parts are padded to two digits, so 7 and 5 become 07 and 05, giving
                        // 07:05.
                        String hourText = DatabasePaths.format(new Object[]{hour}, 1, "%02d", "format(format, *args)");
                        String minuteText = DatabasePaths.format(new Object[]{minute}, 1, "%02d", "format(format, *args)");
                        binding.flyingTimeFromText.setText(TimeOffsets.concat(hourText, ":", minuteText));
                        Map<Integer, FlyingTimeDataModel> flyingData = dialog.getFlyingData();
                        Object slotKey = progress.getValue();
                        Intrinsics.checkNotNull(slotKey);
                        FlyingTimeDataModel flyingTimeDataModel = flyingData.get(slotKey);
                        Intrinsics.checkNotNull(flyingTimeDataModel);
                        // The stored start is parsed back from the label just written, so the
                        // model and the screen hold the same value.
                        flyingTimeDataModel.setStart(dialog.parseTime(dialog.getBinding().flyingTimeFromText.getText().toString()));
                    } else {
                        Toast.makeText(dialog.requireContext(), "Start Time should be Lesser than End Time", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Midnight is stored as 24:00 so it stays after the start time.
                    if (hour == 0 && minute == 0) {
                        // This branch skips the start comparison, so 24:00 is accepted whatever
                        // the from label reads.
                        FlyingTimeBindingBase binding2 = dialog.getBinding();
                        String hourText2 = DatabasePaths.format(new Object[]{24}, 1, "%02d", "format(format, *args)");
                        String minuteText2 = DatabasePaths.format(new Object[]{0}, 1, "%02d", "format(format, *args)");
                        binding2.flyingTimeToText.setText(TimeOffsets.concat(hourText2, ":", minuteText2));
                        Map<Integer, FlyingTimeDataModel> flyingData2 = dialog.getFlyingData();
                        Object slotKey2 = progress.getValue();
                        Intrinsics.checkNotNull(slotKey2);
                        FlyingTimeDataModel flyingTimeDataModel2 = flyingData2.get(slotKey2);
                        Intrinsics.checkNotNull(flyingTimeDataModel2);
                        flyingTimeDataModel2.setEnd(dialog.parseTime(dialog.getBinding().flyingTimeToText.getText().toString()));
                    } else {
                        // Otherwise the end must be strictly later than the from label. With from
                        // at 06:00 (360 minutes), picking 06:00 is refused and picking 06:01 (361)
                        // is accepted.
                        int fromMinutes = dialog.parseTime(dialog.getBinding().flyingTimeFromText.getText().toString());
                        int pickedToMinutes = hour * 60 + minute;
                        if (fromMinutes < pickedToMinutes) {
                            FlyingTimeBindingBase binding3 = dialog.getBinding();
                            String hourText3 = DatabasePaths.format(new Object[]{hour}, 1, "%02d", "format(format, *args)");
                            String minuteText3 = DatabasePaths.format(new Object[]{minute},1, "%02d", "format(format, *args)");
                            binding3.flyingTimeToText.setText(TimeOffsets.concat(hourText3, ":", minuteText3));
                            Map<Integer, FlyingTimeDataModel> flyingData3 = dialog.getFlyingData();
                            Object slotKey3 = progress.getValue();
                            Intrinsics.checkNotNull(slotKey3);
                            FlyingTimeDataModel flyingTimeDataModel3 = flyingData3.get(slotKey3);
                            Intrinsics.checkNotNull(flyingTimeDataModel3);
                            // As with the start, the end is parsed back from the padded label
                            // before it is stored in the slot's model.
                            flyingTimeDataModel3.setEnd(dialog.parseTime(dialog.getBinding().flyingTimeToText.getText().toString()));
                        } else {
                            Toast.makeText(dialog.requireContext(), "End Time should be greater than Start Time", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        }
    }
}
