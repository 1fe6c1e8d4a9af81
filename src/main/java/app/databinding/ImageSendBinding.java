/*
 * Binds the image send layout, which maps seven ids, but declares no view fields: the parent
 * receives only the root. The constructor then registers the binding on the root and marks it
 * dirty. As in the other bindings here, the rebind cycle tracks only a dirty flag, and this class
 * reports every variable as not handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.dranolix.racemanager.R;

public final class ImageSendBinding extends PlainBaseBinding {

    /**
     * The ids take slots 1 to 7, and mapBindings is sized 8 to leave slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.loft_image, 3);
        sViewsWithIds.put(R.id.Location, 4);
        sViewsWithIds.put(R.id.PGB, 5);
        sViewsWithIds.put(R.id.send, 6);
        sViewsWithIds.put(R.id.newPhoto, 7);
    }

    public ImageSendBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    /**
     * Each cast checks that the view in that slot has the expected type, and a mismatch throws
     * ClassCastException during construction. A null slot passes the cast.
     */
    private ImageSendBinding(View root, Object[] bindings) {
        super(null, root);
        TextView location = (TextView) bindings[4];
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) bindings[5];
        TextView date = (TextView) bindings[1];
        ImageView loftImage = (ImageView) bindings[3];
        MaterialButton newPhoto = (MaterialButton) bindings[7];
        MaterialButton send = (MaterialButton) bindings[6];
        TextView time = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The cast on the previous line requires a ConstraintLayout root. Tagging the root with
        // this binding lets it be found from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With no view values to write, a pass only resets dirtyFlags to 0.
     */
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
     * Returns false for every variable id, reporting it as not handled. Several sibling bindings
     * return true here instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
