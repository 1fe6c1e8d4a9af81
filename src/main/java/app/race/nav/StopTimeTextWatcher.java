/*
 * Caps minute and second entries in the stop-time dialog at 59, choosing the field by the integer
 * given at construction: 0 writes to the minutes field and any other value to the seconds field.
 * Only afterTextChanged does any work.
 */
package app.race.nav;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranolix.racemanager.races.stopTime.StopTimeDialogNew;

public final class StopTimeTextWatcher implements TextWatcher {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ StopTimeDialogNew this$0;

    public /* synthetic */ StopTimeTextWatcher(StopTimeDialogNew stopTimeDialogNew, int i) {
        this.switching_field = i;
        this.this$0 = stopTimeDialogNew;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int i = this.switching_field;
        StopTimeDialogNew stopTimeDialogNew = this.this$0;
        switch (i) {
            case 0:
                // Empty text is ignored. Otherwise the text is parsed, and anything above 59, such
                // as 75, is replaced with 59. Rewriting the field fires its text watchers again,
                // and the new 59 then passes this check, so the rewrite stops there.
                if (!(String.valueOf(s).length() > 0) || Integer.parseInt(String.valueOf(s)) <= 59) {
                    return;
                }
                stopTimeDialogNew.getBinding().stopFlyingMin.setText("59");
                return;
            default:
                if (!(String.valueOf(s).length() > 0) || Integer.parseInt(String.valueOf(s)) <= 59) {
                    return;
                }
                stopTimeDialogNew.getBinding().stopFlyingSec.setText("59");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
