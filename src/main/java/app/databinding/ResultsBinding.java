/*
 * Binds the results screen, which embeds an item_result_points layout. The include table routes
 * that layout, found under the root (slot 0), to slot 1, and the id table puts the recycle view in
 * slot 2. The constructor hands these to ResultsBaseBinding and links the included binding.
 * invalidateAll, executeBindings and hasPendingBindings act on this binding's dirty flag and also
 * forward to the included binding.
 */
package app.databinding;

import android.view.View;

import com.dranolix.racemanager.R;

public final class ResultsBinding extends ResultsBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots in total: root, include and RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        String[] includesResources = {"item_result_points"};
        int[] includesIndexes = {1};
        int[] includesLayouts = {R.layout.item_result_points};

        // The first argument, 0, is the slot of the view containing the include, here the root
        // ConstraintLayout.
        sIncludes.setIncludes(0, includesResources, includesIndexes, includesLayouts);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle, 2);
    }

    public long mDirtyFlags = -1L;

    public ResultsBinding(View root) {
        this(root, mapBindings(null, root, 3, sIncludes, sViewsWithIds));
    }

    private ResultsBinding(View root, Object[] bindings) {
        super( null, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (UserItemBindingBase) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );

        this.rootLayout.setTag(null);

        // Link the included layout's binding back to this one
        androidx.databinding.ViewDataBinding containedBinding = resultPoints;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
            }
        executeBindingsOn(resultPoints);
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
            }
        // Returns true when the included binding has pending work, even if this binding's own flag
        // is 0.
        if (resultPoints.hasPendingBindings()) {
	            return true;
	        }
        return false;
    }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 2L;
            }
        // The child is invalidated before requestRebind, so the scheduled pass updates both
        // bindings through executeBindingsOn.
        resultPoints.invalidateAll();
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
