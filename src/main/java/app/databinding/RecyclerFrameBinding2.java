/*
 * Binds a FrameLayout that wraps one RecyclerView. mapBindings fills two slots, 0 for the frame
 * and 1 for the recycle_view id, and the RecyclerView goes to RaceRecycleBinding. invalidateAll
 * sets a dirty flag and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package app.databinding;

import android.view.View;

import com.dranolix.racemanager.R;

public final class RecyclerFrameBinding2 extends RaceRecycleBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    /**
     * Begins at -1, so a pending binding is reported from construction; invalidateAll then sets it
     * to 1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public RecyclerFrameBinding2(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private RecyclerFrameBinding2(View root, Object[] bindings) {
        super( null, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );

        ((android.widget.FrameLayout) bindings[0]).setTag(null);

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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
