/*
 * Finds the colour item's views in an inflated tree and hands them to ColorItemBinding, then
 * registers itself on the root view. Its rebind cycle tracks a single dirty bit: invalidateAll
 * sets it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dranolix.racemanager.R;

public final class ColorItemBindingImpl extends ColorItemBinding {


    /**
     * mapBindings uses this map to turn each view id into an index in its result array. Index 0
     * holds the tagged root, so four ids give an array of five.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.cat_name, 1);
        ID_MAP.put(R.id.color, 2);
        ID_MAP.put(R.id.set_color, 3);
        ID_MAP.put(R.id.del_color, 4);
    }
    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true until executeBindings
     * first resets it to 0.
     */
    public long dirtyFlags = -1;

    public ColorItemBindingImpl(View root) {
        this(root, mapBindings(null,
                root,
                5,
                null,
                ID_MAP));
    }

    private ColorItemBindingImpl(View root, Object[] bindings) {
        super(
                null,
                root,
                (TextView) bindings[1],
                (CardView) bindings[2],
                (ImageButton) bindings[4],
                (CardView) bindings[0],
                (Button) bindings[3]);
        // Clears the binding tag by which mapBindings found this root card.
        this.container.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data-binding library fetch this
        // instance back from the root view.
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
        // Returns true for any id, but the value is neither stored nor applied to a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
