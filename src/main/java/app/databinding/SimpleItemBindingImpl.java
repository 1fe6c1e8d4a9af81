/*
 * Binds a layout with no id-mapped views. mapBindings gets no id table and a one-slot array, so
 * only the root ConstraintLayout in slot 0 is found. The constructor tags the root with this
 * binding and calls invalidateAll, and the pass only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;

public final class SimpleItemBindingImpl extends ViewOnlyBindingBase  {

    public long mDirtyFlags = -1L;

    public SimpleItemBindingImpl(View root) {
        // One slot, index 0, is for the root. The null table means no child views are collected by
        // id.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private SimpleItemBindingImpl(View root, Object[] bindings) {

        super(null, root);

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
