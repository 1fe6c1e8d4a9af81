/*
 * Maps the single list view of its layout into RaceInfoBinding2. One id goes to slot 1 and
 * mapBindings fills a two-slot array. The constructor passes slot 1 up, clears the root
 * LinearLayout's tag, registers the binding on the root and schedules a pass that only resets
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class RaceInfoBindingImpl extends RaceInfoBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // View ids and their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.race_info_detailed_recycle, 1);
    }

    public RaceInfoBindingImpl(View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the RecyclerView.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private RaceInfoBindingImpl(View root, Object[] bindings) {

        super(null, root
            , (RecyclerView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);


        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }




    /**
     * Returns true from construction until the first executeBindings, because mDirtyFlags starts
     * at -1 and invalidateAll sets it to 1.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
