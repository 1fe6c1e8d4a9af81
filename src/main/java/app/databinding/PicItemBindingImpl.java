/*
 * Finds a name text, an image view and a reject button by id under a ConstraintLayout root and
 * hands them to PicItemBinding. Note that the constructor's argument order differs from the slot
 * order. After that it registers itself on the root and schedules a rebind, which only resets the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dranolix.racemanager.R;

public final class PicItemBindingImpl extends PicItemBinding {


    /**
     * The name takes slot 1, the image slot 2 and the button slot 3. The root is slot 0, so four
     * slots in all.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.item_dialog_pic_show_name, 1);
        ID_MAP.put(R.id.item_dialog_pic_show_image, 2);
        ID_MAP.put(R.id.item_dialog_pic_show_reject, 3);
    }
    /**
     * -1 keeps the binding pending until the first executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public PicItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 4, null, ID_MAP));
    }

    private PicItemBindingImpl(View root, Object[] bindings) {


        // PicItemBinding takes the image first, so slot 2 is passed before slot 1, the name text.
        // Swapping them would fail the casts.
        super(
                null,
                root,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (MaterialButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and asks the base class to run executeBindings on a later frame.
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
        // Returns false for any id because no variables feed this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
