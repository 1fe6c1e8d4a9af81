package valuepicker;

import androidx.fragment.app.DialogFragment;

import adapters.ValuePickedListener;

/**
 * A dialog that lets the user pick one value; the pick goes to listener (index and text) through
 * ValuePickedRelay, which then closes the dialog.
 */
public class ValuePicker extends DialogFragment {
    public ValuePickedListener listener;
}
