/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. mapBindings gets one slot
 * and no id table, and the superclass receives only the root. A dirty flag records a pending
 * rebind; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import com.dranolix.racemanager.R;

public final class EmptyItemBinding extends EmptyBinding {

    public long mDirtyFlags = -1L;

    public EmptyItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private EmptyItemBinding(View root, Object[] bindings) {
        super( null, root
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
            }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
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
