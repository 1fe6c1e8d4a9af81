/*
 * Resolves seven views of a dialog by id and gives the button, the EditText and the NumberPicker
 * to NumberPickerBase. The three text labels are only cast locally. After construction it tags the
 * root with itself and schedules a rebind, whose executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;

public final class DelayDialogBindingImpl extends NumberPickerBase {


    /**
     * Six ids fill slots 1 to 6, and the ConstraintLayout root fills slot 0, so mapBindings is
     * asked for seven slots.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.textView14, 1);
        ID_MAP.put(R.id.num_picker, 2);
        ID_MAP.put(R.id.delay_text, 3);
        ID_MAP.put(R.id.delay_time, 4);
        ID_MAP.put(R.id.DelayTimeUnit, 5);
        ID_MAP.put(R.id.ok, 6);
    }
    /**
     * A nonzero value means a rebind is pending. The initial -1 is replaced by 1 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public DelayDialogBindingImpl(View root) {
        this(root, mapBindings(null,
                root,
                7,
                null,
                ID_MAP));
    }

    private DelayDialogBindingImpl(View root, Object[] bindings) {
        // The OK button comes from slot 6, the EditText from slot 4 and the picker from slot 2.
        // The final argument is passed as null.
        super(
                root,
                (Button) bindings[6],
                (EditText) bindings[4],
                (NumberPicker) bindings[2],
                null);
        TextView DelayTimeUnit = (TextView) bindings[5];
        TextView delayText = (TextView) bindings[3];
        TextView textView14 = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks the base class to schedule executeBindings for a later
        // frame.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings(){
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
