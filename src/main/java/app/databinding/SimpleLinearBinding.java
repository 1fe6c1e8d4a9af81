/*
 * Binds a layout whose only mapped view is its LinearLayout root: mapBindings gets one slot and no
 * id map, and the parent receives only the root. Its rebind cycle only sets and clears dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.dranolix.racemanager.R;

public final class SimpleLinearBinding extends BindingBase {

    public long dirtyFlags = -1L;

    public SimpleLinearBinding(View root) {
        // With a null id map, only the root is placed, in slot 0.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private SimpleLinearBinding(View root, Object[] bindings) {
        super(null, root);
        ((LinearLayout) bindings[0]).setTag(null);
        // The cast on the previous line requires a LinearLayout root; the tag makes the binding
        // retrievable from it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Check to see if any of our expressions are true.
            if (dirtyFlags != 0) return true;
        }
        return false;

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();

    }

    /**
     * Returns true for any variable id without storing it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
