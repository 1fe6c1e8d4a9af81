/*
 * Binds the user selection layout: four ids map to slots 1 to 4, mapBindings locates them under
 * the root ConstraintLayout, and the constructor passes two buttons, a progress bar and a
 * RecyclerView to UserSelectBindingBase. The root is tagged with this binding, and a lock-guarded
 * dirtyFlags value set by invalidateAll and cleared by executeBindings tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class UserSelectBinding extends UserSelectBindingBase  {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.select_all, 1);
        viewIdIndex.put(R.id.ok, 2);
        viewIdIndex.put(R.id.user_selectable_recycle_view, 3);
        viewIdIndex.put(R.id.pgb, 4);
    }


    public UserSelectBinding(View root) {
        this(root, mapBindings(null, root, 5, null, viewIdIndex));
    }

    // Receives the views found in the layout, indexed as in viewIdIndex.
    private UserSelectBinding(View root, Object[] views) {
        // Base order is ok, pgb, selectAll, list, so slots 2, 4, 1, 3 are passed in that sequence.
        super(null, root, (Button) views[2], (ProgressBar) views[4], (Button) views[1],
                (RecyclerView) views[3]);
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
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
