/*
 * Binds a registration screen's text view and button by mapping views into slots and passing them
 * to SimpleBindingBase. dirtyFlags is its own state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class RaceRegistrationBinding extends SimpleBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fullscreen_content, 1);
        viewIdMap.put(R.id.race_reg_button, 2);
    }

    public RaceRegistrationBinding(View rootView) {
        // Three slots: the ConstraintLayout root in 0, the text view in 1 and the button in 2.
        this(rootView, mapBindings(null, rootView, 3, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private RaceRegistrationBinding(View rootView, Object[] bindings) {
        super(null, rootView, ((TextView)bindings[1]), ((Button)bindings[2]));
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding id, where DataBindingUtil
        // looks it up.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
