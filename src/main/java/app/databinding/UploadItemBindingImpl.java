/*
 * Concrete binding for an upload row layout. Five ids plus the root fill six slots, and every slot
 * except slot 1 (cardView3) is passed to BaseUploadItemBinding. Construction clears the root's
 * marker tag, tags the root with this binding and schedules a rebind, which only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class UploadItemBindingImpl extends BaseUploadItemBinding {


    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cardView3, 1);
        viewIdMap.put(R.id.image_detail, 2);
        viewIdMap.put(R.id.image, 3);
        viewIdMap.put(R.id.status, 4);
        viewIdMap.put(R.id.no_upload, 5);
    }

    public UploadItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private UploadItemBindingImpl(View root, Object[] bindings) {
        // Example: R.id.image is slot 3 and goes in as image; R.id.no_upload is slot 5 and must be
        // a LinearLayout; slot 0, the root, becomes rootLayout.
        super((Object) null, root, (ImageView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        rootLayout.setTag(null);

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
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever marks this binding dirty.
        return false;
    }
}
