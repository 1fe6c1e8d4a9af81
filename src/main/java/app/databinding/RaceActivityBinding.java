/*
 * Binds the race screen, including an embedded item_result_top_three layout. Static tables tell
 * mapBindings that the include inside slot 1 (the content LinearLayout) goes to slot 2, and that
 * five ids map to slots 3 to 7. The constructor passes the typed views to RaceActivityBaseBinding
 * and links the included binding as a child. invalidateAll, executeBindings and hasPendingBindings
 * each handle this binding's dirty flag and also forward to that child.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranolix.racemanager.R;

public final class RaceActivityBinding extends RaceActivityBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the coordinator root, 1 the content layout, 2 the include,
        // and 3 to 7 the ids in the table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        String[] includesResources = {"item_result_top_three"};
        int[] includesIndexes = {2};
        int[] includesLayouts = {R.layout.item_result_top_three};

        // The first argument, 1, is the slot of the parent view holding the include;
        // includesIndexes puts the include's binding in slot 2.
        sIncludes.setIncludes(1, includesResources, includesIndexes, includesLayouts);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
        sViewsWithIds.put(R.id.no_race_text, 7);
    }

    public long mDirtyFlags = -1L;

    public RaceActivityBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, sIncludes, sViewsWithIds));
    }

    private RaceActivityBinding(View root, Object[] bindings) {
        super( null, root
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (ProfileBase) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );

        this.coordinator.setTag(null);

        // Link the included layout's binding back to this one
        androidx.databinding.ViewDataBinding containedBinding = resultTopThree;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.contentLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        CollapsingToolbarLayout item1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4];
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
            }
        // Runs the included binding's pending work after clearing this binding's flag, so the
        // top-three section is refreshed in the same executeBindings call.
        executeBindingsOn(resultTopThree);
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
            }
        // Pending work in the included binding also counts, so this returns true if either binding
        // has a dirty flag set.
        if (resultTopThree.hasPendingBindings()) {
	            return true;
	        }
        return false;
    }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 2L;
            }
        // The child is invalidated before requestRebind, so the scheduled rebind also refreshes
        // the included layout through executeBindingsOn.
        resultTopThree.invalidateAll();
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
