/*
 * Binds the flying time layout: ten view ids map to slots 1 to 10, mapBindings locates them under
 * the root, and the constructor passes them, with the root ConstraintLayout from slot 0 as cons1,
 * to FlyingTimeBindingBase. Rebinding is one dirtyFlags value under the object's lock:
 * invalidateAll sets it and requests a rebind, executeBindings resets it to zero, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;

public final class FlyingTimeBinding extends FlyingTimeBindingBase  {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.Date, 1);
        viewIdIndex.put(R.id.textView11, 2);
        viewIdIndex.put(R.id.flying_time_from, 3);
        viewIdIndex.put(R.id.textView12, 4);
        viewIdIndex.put(R.id.flying_time_to, 5);
        viewIdIndex.put(R.id.ok, 6);
        viewIdIndex.put(R.id.cons2, 7);
        viewIdIndex.put(R.id.Day_text, 8);
        viewIdIndex.put(R.id.arrow_left, 9);
        viewIdIndex.put(R.id.arrow_right, 10);
    }


    public FlyingTimeBinding(View root) {
        // 11 slots: the root at 0 plus the ten ids.
        this(root, mapBindings(null, root, 11, null, viewIdIndex));
    }

    // Receives the views found in the layout, indexed as in viewIdIndex.
    private FlyingTimeBinding(View root, Object[] views) {
        super(null, root, (TextView) views[1], (TextView) views[8], (ImageView) views[9],
                (ImageView) views[10], (ConstraintLayout) views[0], (TextView) views[3],
                (TextView) views[5], (Button) views[6]);
        cons1.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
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
        // Returns false for every id, declining every variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered zero local fields, so no field change is tracked here.
        return false;
    }
}
