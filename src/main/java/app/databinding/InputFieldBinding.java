/*
 * Base binding for a text-input row: two image buttons beside a Material text field and its
 * layout, each stored once as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final ImageButton buttonEnd;
    public final ImageButton buttonStart;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;

    /**
     * The end button comes before the start button. Both are ImageButton, so swapping them would
     * compile yet store each view under the other's field.
     */
    public InputFieldBinding(Object _bindingComponent, View _root
        , ImageButton buttonEnd, ImageButton buttonStart, TextInputEditText inputEditText
        , TextInputLayout inputLayout) {
        super(_bindingComponent, _root, 0);
        this.buttonEnd = buttonEnd;
        this.buttonStart = buttonStart;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

}
