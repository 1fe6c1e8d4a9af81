/*
 * Binds a bird list item by mapping its views into slots and passing them to CardBindingBase,
 * keeping only a dirty flag as its own state. invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. No variable or observable field
 * feeds any view, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class BirdsItemBinding extends CardBindingBase {
    /**
     * Gives each view id its slot in the array that mapBindings returns. Slot 0, which no id maps
     * to, is cast to ConstraintLayout and passed first.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.birds_item_no, 1);
        viewIdMap.put(R.id.birds_item_sel, 2);
        viewIdMap.put(R.id.birds_item_name, 3);
        viewIdMap.put(R.id.birds_item_tag_details, 4);
    }

    public BirdsItemBinding(View rootView) {
        // The slot count must be one more than the highest slot in viewIdMap. The highest is 4, so
        // the count is 5.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private BirdsItemBinding(View rootView, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not slot order. The name view
        // (slot 3) comes before the number view (slot 1).
        super(null, rootView, ((ConstraintLayout)bindings[0]), ((TextView)bindings[3]), ((TextView)bindings[1]), ((ImageView)bindings[2]), ((TextView)bindings[4]));
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks work as pending. requestRebind is called only after the lock is released.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
