/*
 * Wires the clubs layout into ClubsBinding. The static table maps five view ids to slots 1–5,
 * mapBindings fills a six-slot array, and the private constructor casts each slot in the order
 * ClubsBinding expects. The root is then tagged with this binding and marked dirty. The bindings
 * pass only clears mDirtyFlags, since no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class ClubsBindingImpl extends ClubsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // View ids and their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.main_club_recycle, 1);
        sViewsWithIds.put(R.id.PGB, 2);
        sViewsWithIds.put(R.id.no_history, 3);
        sViewsWithIds.put(R.id.add_club, 4);
        sViewsWithIds.put(R.id.join_club, 5);
    }

    public ClubsBindingImpl(View root) {
        // Six slots hold indexes 0–5. Slot 0 is not in the table and is cast to the root
        // ConstraintLayout below.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ClubsBindingImpl(View root, Object[] bindings) {

        // Slot order differs from argument order: the progress bar is slot 2 but the first
        // argument, and the recycler is slot 1 but the fourth.
        super(null, root
            , (ContentLoadingProgressBar) bindings[2]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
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
