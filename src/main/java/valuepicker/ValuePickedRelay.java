/*
 * Passes a picked position and value on to the ValuePicker's own listener, if one is set, and then
 * dismisses the picker.
 */
package valuepicker;

import adapters.ValuePickedListener;

public final class ValuePickedRelay implements ValuePickedListener {
    public final ValuePicker picker;

    public ValuePickedRelay(ValuePicker valuePicker) {
        this.picker = valuePicker;
    }

    @Override
    public final void onValuePicked(int i2, String str) {
        ValuePicker valuePicker = this.picker;
        ValuePickedListener valuePickedListener = valuePicker.listener;
        if (valuePickedListener != null) {
            valuePickedListener.onValuePicked(i2, str);
        }
        // The picker is dismissed even when no listener is set, and only after the listener has
        // returned.
        valuePicker.dismiss();
    }
}
