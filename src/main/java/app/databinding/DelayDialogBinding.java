/*
 * Binds the delay dialog layout: six views found by id are cast and handed to
 * NumberPickerBaseBinding in a fixed order. With no variables or observable fields, rebinding only
 * sets and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class DelayDialogBinding extends NumberPickerBaseBinding {
    public long dirtyFlags;

    public DelayDialogBinding(@NonNull View view) {
        // 7 slots: slot 0 plus ids 1 through 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private DelayDialogBinding(View view, Object[] bindings) {
        // The order is ok, DelayTime, numpicker, DelayTimeUnit, delay_text, textView14 (slots 6,
        // 4, 2, 5, 3, 1), followed by null. Unlike the other bindings here, no binding component
        // argument is passed.
        super(view, (Button) bindings[6], (EditText) bindings[4], (NumberPicker) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView14, 1);
        sViewsWithIds.put(R.id.numpicker, 2);
        sViewsWithIds.put(R.id.delay_text, 3);
        sViewsWithIds.put(R.id.DelayTime, 4);
        sViewsWithIds.put(R.id.DelayTimeUnit, 5);
        sViewsWithIds.put(R.id.ok, 6);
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
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
