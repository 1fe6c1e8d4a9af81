/*
 * Connects its layout to RaceListBinding. Two ids map to slots 1 and 2, and mapBindings fills a
 * three-slot array. The constructor passes both views up, tags the root with this binding and
 * calls invalidateAll. The later bindings pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class RaceListBindingImpl extends RaceListBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // View ids and their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.no_race_text, 2);
    }

    public RaceListBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RaceListBindingImpl(View root, Object[] bindings) {

        // The text view comes first even though it sits in slot 2, because RaceListBinding takes
        // noRace before recyclerView.
        super(null, root
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);


        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }




    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mDirtyFlags, set by invalidateAll or left at -1, means a pass is still
            // due.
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
        // Accepts any id, so setting a variable never fails and changes nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
