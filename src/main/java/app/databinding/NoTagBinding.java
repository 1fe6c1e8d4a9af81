/*
 * Binds a layout with a progress bar, a RecyclerView, a button and two text views: five ids map to
 * slots 1 to 5, mapBindings locates them under the root, and the constructor hands them to
 * BaseProgressBinding in that class's argument order. The root ConstraintLayout sits in slot 0.
 * dirtyFlags, guarded by the object's lock, is set by invalidateAll and cleared by
 * executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dranolix.racemanager.R;

public final class NoTagBinding extends BaseProgressBinding  {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.textView28, 1);
        viewIdIndex.put(R.id.remove_result, 2);
        viewIdIndex.put(R.id.sequence_recycle_view, 3);
        viewIdIndex.put(R.id.progressBar2, 4);
        viewIdIndex.put(R.id.no_tag_available, 5);
    }


    public NoTagBinding(View root) {
        // 6 slots: the root at 0 plus the five ids.
        this(root, mapBindings(null, root, 6, null, viewIdIndex));
    }

    // Receives the views found in the layout, indexed as in viewIdIndex.
    private NoTagBinding(View root, Object[] views) {
        // Argument order is no_tag_available, progressBar2, remove_result, sequence_recycle_view,
        // textView28, so slot 5 goes first and slot 1 last.
        super(null, root, (TextView) views[5], (ProgressBar) views[4], (MaterialButton) views[2],
                (RecyclerView) views[3], (TextView) views[1]);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
