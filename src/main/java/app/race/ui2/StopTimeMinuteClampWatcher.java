/*
 * Caps the stop time minutes or seconds field at 59 as the user types, with mode 0 targeting the
 * minutes field and any other mode the seconds field. Only afterTextChanged does work.
 */
package app.race.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranolix.racemanager.raceinfoUI.main.dialogs.StopTimeDialog;

/** @noinspection ClassEscapesDefinedScope*/
public final class StopTimeMinuteClampWatcher implements TextWatcher {
    public final int mode;
    public final StopTimeDialog dialog;

    public StopTimeMinuteClampWatcher(StopTimeDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int param = this.mode;
        StopTimeDialog dialog = this.dialog;
        switch (param){
            case 0:
                // Empty text is skipped before parsing, and a value such as 75 is replaced by 59.
                // That setText fires the watchers again, and 59 then passes unchanged.
                if (String.valueOf(editable).length() > 0 && Integer.parseInt(
                        String.valueOf(editable)) > 59) {
                    dialog.getBinding().stopFlyingMin.setText("59");
                }
                break;
            default:
                if (String.valueOf(editable).length() > 0 && Integer.parseInt(
                        String.valueOf(editable)) > 59) {
                    dialog.getBinding().stopFlyingSec.setText("59");
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
}
