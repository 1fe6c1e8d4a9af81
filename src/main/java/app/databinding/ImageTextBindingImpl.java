/*
 * Resolves an image view and a text view by id under a ConstraintLayout root and passes only the
 * root to ImageTextBinding. It tags the root with itself and keeps one dirty bit, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;

public final class ImageTextBindingImpl extends ImageTextBinding {


    /**
     * Two ids take slots 1 and 2. With the root in slot 0, mapBindings is asked for three slots.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.imageView10, 1);
        ID_MAP.put(R.id.textView, 2);
    }
    /**
     * Set to -1 so the binding counts as pending before the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags = -1;

    public ImageTextBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, ID_MAP));
    }

    private ImageTextBindingImpl(View root, Object[] bindings) {
        super(
                null,
                root);
        ImageView imageView10 = (ImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports any variable id as unknown to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
