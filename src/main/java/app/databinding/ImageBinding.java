/*
 * Binds the one image view of a FrameLayout-rooted layout, found in a two-slot array, to
 * BaseImageBinding. It keeps a single dirty flag, watches no field and accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class ImageBinding extends BaseImageBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
    }

    public long mDirtyFlags = -1L;

    public ImageBinding(View view) {
        // Two slots: 0 for the root FrameLayout and 1 for image_view.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private ImageBinding(View root, Object[] bindings) {
        super(null, root
            , (ImageView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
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
                // invalidateAll marks the flag and asks for a rebind; the later executeBindings
                // only clears the flag, because there are no expressions to apply.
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
        // No variable is accepted, so every setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
