/*
 * Holds a chip group, a submit button and two text inputs of a tag-entry dialog. The static
 * inflate creates the binding from R.layout.dialog_select_bird_details. The constructor assigns
 * the views to fields whose names differ from its parameter names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TagDialogBinding2 extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public TagDialogBinding2(Object bindingComponent, View root,
            ChipGroup chipGroup,
            Button submitTag,
            TextInputEditText textInputInnerTagId,
            TextInputEditText textInputOuterTagId
            ) {
        super(bindingComponent, root, 0);
        this.chipGroup = chipGroup;
        // submitTag becomes submitButton, textInputInnerTagId becomes innerTagInput and
        // textInputOuterTagId becomes outerTagInput.
        this.submitButton = submitTag;
        this.innerTagInput = textInputInnerTagId;
        this.outerTagInput = textInputOuterTagId;
    }

    public final ChipGroup chipGroup;
    public final Button submitButton;
    public final TextInputEditText innerTagInput;
    public final TextInputEditText outerTagInput;
    

    public static TagDialogBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses a null binding component. The view is attached to root only when attachToRoot is
        // true.
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.dialog_select_bird_details, root, attachToRoot, null);
    }
}
