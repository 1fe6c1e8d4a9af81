/*
 * Binds a category row: the cat_name and cat_id text views are found in a three-slot array and
 * handed to AbstractTwoTextBinding. invalidateAll sets one dirty flag and executeBindings clears
 * it; no variable or field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class CategoryItemBinding extends AbstractTwoTextBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cat_name, 1);
        sViewsWithIds.put(R.id.cat_id, 2);
    }

    /**
     * A value of -1 marks everything dirty until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CategoryItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private CategoryItemBinding(View root, Object[] bindings) {
        // The superclass receives cat_id (slot 2) before cat_name (slot 1), the reverse of their
        // slot order.
        super(null, root,
            (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted while storing nothing, so setting a variable never
        // reaches the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
