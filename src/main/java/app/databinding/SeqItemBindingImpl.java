/*
 * Concrete binding for a row layout that maps five ids plus the root into a six-slot array but
 * passes only the root ConstraintLayout to RootBaseBinding. The other slots, such as checkBox2 and
 * image_detail, get no field and are seen only by mapBindings. Rebinds only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class SeqItemBindingImpl extends RootBaseBinding {


    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.checkBox2, 1);
        viewIdMap.put(R.id.cardView3, 2);
        viewIdMap.put(R.id.image_detail, 3);
        viewIdMap.put(R.id.imageView_seq_item, 4);
        viewIdMap.put(R.id.original_image, 5);
    }

    public SeqItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private SeqItemBindingImpl(View root, Object[] bindings) {
        super((Object) null, root, (ConstraintLayout) bindings[0]);

        // Clears the layout's marker tag on the inherited rootLayout view.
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

        // With no child bindings, only the dirty flag decides. It stays 1 from the constructor
        // until executeBindings sets it to 0.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
