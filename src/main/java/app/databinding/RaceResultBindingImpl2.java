/*
 * Concrete binding for a race result layout that includes first_three_leader as a child binding.
 * mapBindings fills seven slots and builds the included leader binding in slot 2, inside the
 * LinearLayout in slot 1. The constructor links that child. executeBindings, hasPendingBindings
 * and invalidateAll each handle this binding's own dirty flag and then pass on to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class RaceResultBindingImpl2 extends BaseRaceResultBinding2 {


    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray views;

    static {
        // The seven slots are the root, the leader container, the included binding and four views
        // with ids. setIncludes says the view in slot 1 holds the include whose binding goes to
        // slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"first_three_leader"},
                new int[]{2},
                new int[]{R.layout.first_three_leader});
        views = new SparseIntArray();
        views.put(R.id.result_scroll_view, 3);
        views.put(R.id.race_result_divider, 4);
        views.put(R.id.race_result_recycle, 5);
        views.put(R.id.no_result, 6);
    }


    public RaceResultBindingImpl2(View root) {
        this(root, mapBindings(null, root, 7, includedLayouts, views));
    }

    // Receives the views mapped once from the layout
    private RaceResultBindingImpl2(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[6], (BaseFirstThreeLeaderBinding) bindings[2], (View) bindings[4], (RecyclerView) bindings[5], (NestedScrollView) bindings[3]);
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        LinearLayout leaderContainer = (LinearLayout) bindings[1];
        leaderContainer.setTag(null);
        // Links the included leader binding back to this binding
        if (firstThreeLeader != null) setContainedBinding(firstThreeLeader);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the leader's pending bindings right away, after this binding's own flag is cleared.
        executeBindingsOn(firstThreeLeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the leader counts as pending here too.
        if (firstThreeLeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit value 2 rather than 1 as in the sibling bindings, and invalidates the
            // leader as well, so both rebind together.
            mDirtyFlags = 2L;
        }

        firstThreeLeader.invalidateAll();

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
