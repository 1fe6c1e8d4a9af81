/*
 * Binds the fed-id layout into FedIdBinding. Six ids map to slots 1–6, mapBindings fills a
 * seven-slot array, and the private constructor passes the input, progress bar and button views to
 * the base class. Tagging the root and calling invalidateAll schedule a pass that only resets
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;

public final class FedIdBindingImpl extends FedIdBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // View ids and their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.textview22, 1);
        sViewsWithIds.put(R.id.input_layout, 2);
        sViewsWithIds.put(R.id.fed_id_input, 3);
        sViewsWithIds.put(R.id.submit_fed_id, 4);
        sViewsWithIds.put(R.id.pgb, 5);
        sViewsWithIds.put(R.id.share_code, 6);
    }

    public FedIdBindingImpl(View root) {
        // Seven slots cover indexes 0–6. Slot 0, which is absent from the table, is cast to the
        // root ConstraintLayout below.
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private FedIdBindingImpl(View root, Object[] bindings) {

        // The argument order is input (slot 3), progress bar (5), share button (6) and submit
        // button (4), matching FedIdBinding's parameters.
        super(null, root
            , (EditText) bindings[3]
            , (ProgressBar) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[4]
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
