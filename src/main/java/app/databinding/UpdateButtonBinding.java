/*
 * Wraps a layout whose root ConstraintLayout holds one update button. The root goes to
 * ContentViewBinding as its content view, and the button in slot 1 is only cast. It tracks one
 * dirty flag and binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class UpdateButtonBinding extends ContentViewBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_button, 1);
    }

    /**
     * The value is -1 until invalidateAll in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public UpdateButtonBinding(View view) {
        this(view, mapBindings(null, view, 2, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private UpdateButtonBinding(View root, Object[] bindings) {
        // Only slot 0 is passed on; this binding keeps no field for the button.
        super(null, root
            , (ConstraintLayout) bindings[0]
        );
        // This cast only checks the view type.
        Button updateButton = (Button) bindings[1];
        ((ConstraintLayout) this.contentView).setTag(null);
        // This is a keyed tag, so it doesn't clash with the contentView's plain tag cleared just
        // above.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as taken, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
