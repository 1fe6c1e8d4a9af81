/*
 * Binds the history screen. mapBindings fills a four-slot array from the view tree using the id
 * table, with slot 0 as the ConstraintLayout root. The constructor passes the RecyclerView (slot
 * 2) and the text view (slot 3) to HistoryContentBinding. Pending work is one dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dranolix.racemanager.R;

public final class HistoryFragmentBinding extends HistoryContentBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fastscroller, 1);
        sViewsWithIds.put(R.id.main_history_recycle, 2);
        sViewsWithIds.put(R.id.no_history, 3);
    }

    public long mDirtyFlags = -1L;

    public HistoryFragmentBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private HistoryFragmentBinding(View root, Object[] bindings) {
        super( null, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The cast requires the view at slot 1 to be a RecyclerViewFastScroller; any other view
        // type there throws ClassCastException during construction.
        RecyclerViewFastScroller item = (com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller) bindings[1];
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
        // Returns false for every variable id, so setting a layout variable here stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
