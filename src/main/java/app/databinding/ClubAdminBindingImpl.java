/*
 * Concrete binding for a layout with distance texts, latitude and longitude inputs, a loading
 * message and take, accept and reject photo buttons. The constructor walks the view tree once with
 * mapBindings, hands the views to FilterDialogBinding, tags the root and marks itself dirty. No
 * data is bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;

public final class ClubAdminBindingImpl extends FilterDialogBinding {


    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1 and executeBindings
     * sets it to 0; hasPendingBindings is true only while it is nonzero.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ten ids give the
     * array size of 11 used below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.min_loft_distance, 1);
        viewIdMap.put(R.id.max_loft_distance, 2);
        viewIdMap.put(R.id.lat_lon_layout, 3);
        viewIdMap.put(R.id.lat, 4);
        viewIdMap.put(R.id.lon, 5);
        viewIdMap.put(R.id.message_loading, 6);
        viewIdMap.put(R.id.take_photo, 7);
        viewIdMap.put(R.id.admin_control_layout, 8);
        viewIdMap.put(R.id.accept_photo, 9);
        viewIdMap.put(R.id.reject_photo, 10);
    }

    public ClubAdminBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ClubAdminBindingImpl(View root, Object[] bindings) {
        // Each cast relies on the slot numbers above; for example, bindings[9] is accept_photo and
        // must be a Button. If the layout's view type changes, this throws ClassCastException.
        super((Object) null, root, (Button) bindings[9], (LinearLayout) bindings[8], (TextInputEditText) bindings[4], (LinearLayout) bindings[3], (TextInputEditText) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (Button) bindings[10], (Button) bindings[7]);
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
