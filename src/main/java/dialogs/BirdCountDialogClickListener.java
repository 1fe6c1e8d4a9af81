package dialogs;

import android.app.AlertDialog;
import android.view.View;

import app.databinding.NumberPickerBase;
import app.databinding.ProfileBindingBase;

/**
 * Confirm button of the bird-count dialog of a pending result row (ResultActionListener, kind 11).
 * The picked count and the typed delay (seconds) are kept in the row's hints, where
 * ResultListAdapter and ResultActionListener read them back, and shown in the row's label.
 */
public final class BirdCountDialogClickListener implements View.OnClickListener {
    public final NumberPickerBase dialogBinding;
    public final ProfileBindingBase rowBinding;
    public final AlertDialog dialog;
    public final int kind;

    public BirdCountDialogClickListener(NumberPickerBase dialogBinding, ProfileBindingBase rowBinding, AlertDialog dialog, int kind) {
        this.dialogBinding = dialogBinding;
        this.rowBinding = rowBinding;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int count = dialogBinding.picker.getValue();
        Integer delay = kotlin.text.StringsKt.toIntOrNull(dialogBinding.input.getText().toString());
        // An empty or non-numeric delay keeps the dialog open.
        if (delay == null) {
            dialogBinding.input.setError("Can't be empty");
            return;
        }
        rowBinding.phno.setHint(String.valueOf(count));
        rowBinding.birdDetail.setHint(String.valueOf(delay));
        rowBinding.birdDetail.setText("Nos Bird-" + count + ",Delay-" + delay);
        dialog.dismiss();
    }
}
