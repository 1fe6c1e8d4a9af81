/*
 * Finds the camera screen's views by id in a six-slot array and passes the capture button, flash
 * button, image view and preview to BaseCameraBinding. It tracks one dirty flag, which
 * invalidateAll sets and executeBindings clears. No variable is stored and no field is watched, so
 * a binding pass only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolix.racemanager.R;

public final class CameraBinding extends BaseCameraBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_capture_button, 1);
        sViewsWithIds.put(R.id.camera_flash_button, 2);
        sViewsWithIds.put(R.id.viewFinder, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.tick_anim, 5);
    }

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CameraBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private CameraBinding(View root, Object[] bindings) {
        // Slot 0 is the root layout. Slots 3 and 4 are passed in swapped order because the base
        // takes the image view (slot 4) before the preview (slot 3).
        super(null, root
            , (ImageButton) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (PreviewView) bindings[3]
        );
        // This cast only checks the view type.
        LottieAnimationView tickAnimation = ((LottieAnimationView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the R.id.dataBinding key, so DataBindingUtil.getBinding can
        // find it from the root view.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
