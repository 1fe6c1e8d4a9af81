/*
 * Abstract holder for tag input views: a chip group, a text view, a submit button, and inner and
 * outer TextInputEditText fields. Subclasses pass the views in, and the constructor stores them in
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class TagInputBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final TextView selectBirdsText;
    public final Button submitTag;
    public final com.google.android.material.textfield.TextInputEditText tagInnerEdittext;
    public final com.google.android.material.textfield.TextInputEditText tagOuterEdittext;

    /**
     * The two edit text parameters share a type, so passing inner and outer in the wrong order
     * compiles but swaps the fields.
     */
    public TagInputBaseBinding(Object bindingComponent, View root,
                                                com.google.android.material.chip.ChipGroup chipGroup, TextView selectBirdsText, Button submitTag, com.google.android.material.textfield.TextInputEditText tagInnerEdittext, com.google.android.material.textfield.TextInputEditText tagOuterEdittext) {
        super( bindingComponent, root, 0);
        this.chipGroup = chipGroup;
        this.selectBirdsText = selectBirdsText;
        this.submitTag = submitTag;
        this.tagInnerEdittext = tagInnerEdittext;
        this.tagOuterEdittext = tagOuterEdittext;
    }
}
