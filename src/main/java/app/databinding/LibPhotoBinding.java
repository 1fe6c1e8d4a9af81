/*
 * Binds the two-view photo layout: ids libPhoto and libOk map to slots 1 and 2, mapBindings finds
 * them under the root, and the constructor passes them to LibPhotoBindingBase, button first.
 * Rebind state lives in dirtyFlags under the object's lock; executeBindings only resets it because
 * nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;

public final class LibPhotoBinding extends LibPhotoBindingBase  {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.libPhoto, 1);
        viewIdIndex.put(R.id.libOk, 2);
    }


    public LibPhotoBinding(View root) {
        // 3 slots: the root at 0, then libPhoto at 1 and libOk at 2.
        this(root, mapBindings(null, root, 3, null, viewIdIndex));
    }

    // Receives the views found in the layout, indexed as in viewIdIndex.
    private LibPhotoBinding(View root, Object[] views) {
        // Base order is libOk then libPhoto, so slot 2 comes before slot 1.
        super(null, root, (Button) views[2], (ImageView) views[1]);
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
