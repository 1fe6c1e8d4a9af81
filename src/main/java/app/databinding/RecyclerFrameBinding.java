/*
 * Binds a layout with a FrameLayout root and a single mapped recycler. It passes the recycler to
 * the parent, registers itself on the root, and tracks only a dirty flag through the rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class RecyclerFrameBinding extends RecyclerBindingBase {

    /**
     * Only the recycler is mapped, to slot 1; mapBindings asks for 2 slots so the root fits in
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public RecyclerFrameBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private RecyclerFrameBinding(View root, Object[] bindings) {
        super(null, root
                , (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The cast on the previous line requires a FrameLayout root; the tag lets the binding be
        // looked up from it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Check to see if any of our expressions are true.
            if (dirtyFlags != 0) return true;
        }
        return false;

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();

    }

    /**
     * Returns true for any variable id without storing it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
