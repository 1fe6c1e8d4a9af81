/*
 * Binds a layout with two TextViews and a RecyclerView to ListItemBaseBinding. mapBindings fills a
 * 4-slot array from VIEW_IDS, and the private constructor passes slots 1, 3 and 2 in that order.
 * mDirtyFlags is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings,
 * each under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class SequenceListBinding extends ListItemBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.heading, 1);
        VIEW_IDS.put(R.id.sequence_recycle_view, 2);
        VIEW_IDS.put(R.id.no_tag_available, 3);
    }

    public long mDirtyFlags = -1L;

    public SequenceListBinding(View root) {
        this(root, mapBindings(null, root, 4, null, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS, with the root at 0.
    private SequenceListBinding(View root, Object[] bindings) {
        // The superclass order differs from the slot order: no_tag_available (slot 3) comes before
        // sequence_recycle_view (slot 2).
        super(null, root, (TextView) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);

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
        // Accepts any variable id while storing nothing, because no variable feeds
        // executeBindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
