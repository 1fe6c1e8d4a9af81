/*
 * Binds the overall points layout. The no-result text and the points recycler are collected in one
 * tree walk and passed to the parent as typed fields, and the binding registers itself on the
 * root. Its rebind cycle only sets and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class PointsBinding extends PointsBindingBase {

    /**
     * The two ids take slots 1 and 2, and mapBindings asks for 3 so the root gets slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_result_for_points, 1);
        sViewsWithIds.put(R.id.points_recycle, 2);
    }

    public PointsBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    /**
     * Slot 1 then slot 2 matches the parent's order of noResultForPoints, then pointsRecycle.
     */
    private PointsBinding(View root, Object[] bindings) {
        super(null, root
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The cast on the previous line requires a ConstraintLayout root; the tag makes the
        // binding retrievable from it.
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
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
