/*
 * Binds a screen holding a RecyclerView and a text view by mapping views into slots and passing
 * them, with the root ConstraintLayout, to RecyclerBindingBase2. dirtyFlags is its only state of
 * its own. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings is true while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class FendaVelBinding extends RecyclerBindingBase2 {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.race_approval_recycle, 1);
        viewIdMap.put(R.id.no_req, 2);
        viewIdMap.put(R.id.pgb, 3);
    }

    public FendaVelBinding(View rootView) {
        // Four slots cover 0 through 3, one past the highest slot in viewIdMap.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private FendaVelBinding(View rootView, Object[] bindings) {
        // The text view from slot 2 is passed before the list from slot 1, so a reorder here must
        // follow the base constructor's parameters, not slot numbers.
        super(null, rootView, ((ConstraintLayout)bindings[0]), ((TextView)bindings[2]), ((RecyclerView)bindings[1]));
        this.dirtyFlags = -1L;
        this.constraintRoot.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set while holding the lock, but requestRebind runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id as set without storing anything, so a caller's setVariable
        // always appears to succeed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
