/*
 * Binds the race history layout: four ids map to slots 1 to 4, mapBindings finds them under the
 * root ConstraintLayout, and the constructor passes the progress bar, RecyclerView and no_race
 * text view to RaceHistoryBindingBase. Rebind bookkeeping is one lock-guarded dirtyFlags value
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class RaceHistoryBinding extends RaceHistoryBindingBase  {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.fastscroller, 1);
        viewIdIndex.put(R.id.main_history_recycle, 2);
        viewIdIndex.put(R.id.no_race, 3);
        viewIdIndex.put(R.id.PGB, 4);
    }


    public RaceHistoryBinding(View root) {
        // 5 slots: root at 0, then fastscroller, main_history_recycle, no_race and PGB at 1 to 4.
        this(root, mapBindings(null, root, 5, null, viewIdIndex));
    }

    // Receives the views found in the layout, indexed as in viewIdIndex.
    private RaceHistoryBinding(View root, Object[] views) {
        // Slot 4 (PGB) comes first because the base takes PGB, mainHistoryRecycle, noRace in that
        // order.
        super(null, root, (ContentLoadingProgressBar) views[4], (RecyclerView) views[2],
                (TextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id by returning true, but keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
