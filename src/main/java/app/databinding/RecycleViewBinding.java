/*
 * Binds a layout whose root is a LinearLayout and whose only mapped view is a RecyclerView.
 * mapBindings fills a 2-slot array, the RecyclerView goes to RecycleViewBaseBinding, and the
 * root's tag is cleared. mDirtyFlags alone tracks whether a rebind is pending: invalidateAll sets
 * it to 1 and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class RecycleViewBinding extends RecycleViewBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycle_view, 1);
    }

    public long mDirtyFlags = -1L;

    public RecycleViewBinding(View root) {
        // The size is 2, one more than recycle_view's slot.
        this(root, mapBindings(null, root, 2, null, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS, with the root at 0.
    private RecycleViewBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        // Attaches this binding to the root under the dataBinding key so it can be recovered from
        // the view.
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable without storing it; executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
