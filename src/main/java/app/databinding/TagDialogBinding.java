/*
 * Binds a tag entry dialog to TagInputBaseBinding. mapBindings fills ten slots, slot 0 for the
 * ConstraintLayout root and slots 1 to 9 from the id table. The constructor passes the chip group,
 * a text view, the submit button and the two edit texts to the base. Pending work is a single
 * dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.racemanager.R;

public final class TagDialogBinding extends TagInputBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView13, 1);
        sViewsWithIds.put(R.id.text_layout_outer_tag_no_border, 2);
        sViewsWithIds.put(R.id.text_layout_outer_tag_no, 3);
        sViewsWithIds.put(R.id.text_layout_inner_tag_border, 4);
        sViewsWithIds.put(R.id.text_layout_inner_tag, 5);
        sViewsWithIds.put(R.id.select_birds_text, 6);
        sViewsWithIds.put(R.id.chip_view_dialog, 7);
        sViewsWithIds.put(R.id.chip_group_dialog, 8);
        sViewsWithIds.put(R.id.submit_tag, 9);
    }

    public long mDirtyFlags = -1L;

    public TagDialogBinding(View root) {
        // Ten is the slot count: the root plus the nine ids in the table.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private TagDialogBinding(View root, Object[] bindings) {
        // The order is the base constructor's: chip group (slot 8), text view (6), button (9),
        // inner edit text (5), outer edit text (3).
        super( null, root
                , (com.google.android.material.chip.ChipGroup) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // These casts check the view types found at slots 7, 4, 2 and 1; a mismatched type throws
        // ClassCastException during construction.
        HorizontalScrollView item = (android.widget.HorizontalScrollView) bindings[7];
        TextInputLayout item1 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        TextInputLayout item2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        TextView item3 = (android.widget.TextView) bindings[1];
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
            }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 1L;
            }
            requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
