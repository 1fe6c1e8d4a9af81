/*
 * Resolves ten slots of a tag dialog under a ConstraintLayout root. These include two
 * TextInputLayout wrappers with their inner TextInputEditTexts, a horizontal scroll view holding a
 * chip group, a submit button and two labels. Four of these views go to TagDialogBinding2. The
 * binding then registers itself on the root and schedules a rebind, whose executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.racemanager.R;

public final class TagDialogBindingImpl extends TagDialogBinding2 {


    /**
     * Each TextInputLayout wrapper takes the slot just before its edit text. The outer wrapper is
     * slot 2 and its input slot 3; the inner wrapper is slot 4 and its input slot 5. The chip
     * group (8) follows its scroll view (7).
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.textView13, 1);
        ID_MAP.put(R.id.text_layout_outer_tag_no_border, 2);
        ID_MAP.put(R.id.text_layout_outer_tag_no, 3);
        ID_MAP.put(R.id.text_layout_inner_tag_border, 4);
        ID_MAP.put(R.id.text_layout_inner_tag, 5);
        ID_MAP.put(R.id.select_birds_text, 6);
        ID_MAP.put(R.id.chip_view_dialog, 7);
        ID_MAP.put(R.id.chip_group_dialog, 8);
        ID_MAP.put(R.id.submit_tag, 9);
    }
    /**
     * -1 marks the binding pending until the first executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public TagDialogBindingImpl(View root) {
        this(root, mapBindings(null, root,
                10,
                null,
                ID_MAP));
    }

    private TagDialogBindingImpl(View root, Object[] bindings) {

        // The chip group comes from slot 8 and the button from slot 9. The inner-tag input from
        // slot 5 becomes innerTagInput and the outer-tag input from slot 3 becomes outerTagInput.
        // Swapping 3 and 5 would silently exchange the two fields.
        super(
                null,
                root,
                (ChipGroup) bindings[8],
                (Button) bindings[9],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[3]);
        // Casting every slot makes a type mismatch in the layout surface here, as a
        // ClassCastException during construction.
        ChipGroup chipGroupDialog = (ChipGroup) bindings[8];
        HorizontalScrollView chipViewDialog = (HorizontalScrollView) bindings[7];
        TextView selectBirdsText = (TextView) bindings[6];
        Button submitTag = (Button) bindings[9];
        TextInputEditText textLayoutInnerTag = (TextInputEditText) bindings[5];
        TextInputLayout textLayoutInnerTagBorder = (TextInputLayout) bindings[4];
        TextInputEditText textLayoutOuterTagNo = (TextInputEditText) bindings[3];
        TextInputLayout textLayoutOuterTagNoBorder = (TextInputLayout) bindings[2];
        TextView textView13 = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and asks the base class to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings(){
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id by returning true, yet stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
