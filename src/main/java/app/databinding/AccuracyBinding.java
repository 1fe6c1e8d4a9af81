/*
 * Binds a layout holding an accuracy TextView and a take-photo Button, found by id through
 * sViewsWithIds and passed to AccuracyBindingBase. It declares no variables or observable fields,
 * so a rebind only changes dirtyFlags. The constructor and invalidateAll set it, requestRebind
 * schedules executeBindings, which clears it, and hasPendingBindings reports true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class AccuracyBinding extends AccuracyBindingBase {
    public long dirtyFlags;

    public AccuracyBinding(@NonNull View view) {
        // mapBindings returns 3 slots: slot 0 plus ids mapped to 1 and 2. The count must stay
        // above the largest index in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private AccuracyBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (Button) bindings[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the view under R.id.dataBinding lets DataBindingUtil.getBinding find this object
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accuracy, 1);
        sViewsWithIds.put(R.id.take_photo, 2);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
