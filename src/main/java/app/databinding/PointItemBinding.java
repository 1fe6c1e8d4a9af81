/*
 * Binds a point entry row. mapBindings fills a five-slot array whose slot 0 is the LinearLayout
 * root and whose slots 1 to 4 come from the id table. The constructor passes the add and remove
 * buttons, the edit text and its TextInputLayout to InputFieldBinding. A dirty flag records
 * pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import com.dranolix.racemanager.R;

public final class PointItemBinding extends InputFieldBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_layout_point_border, 1);
        sViewsWithIds.put(R.id.text_layout_point, 2);
        sViewsWithIds.put(R.id.remove_item, 3);
        sViewsWithIds.put(R.id.add_item, 4);
    }

    public long mDirtyFlags = -1L;

    public PointItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private PointItemBinding(View root, Object[] bindings) {
        // Arguments follow the InputFieldBinding constructor order: add button (slot 4), remove
        // button (slot 3), edit text (slot 2), then its layout (slot 1), which is the reverse of
        // the id table order.
        super( null, root
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );

        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
