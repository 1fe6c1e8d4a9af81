/*
 * Binds one catalog item layout: a static table maps five view ids to slots 1 to 5, mapBindings
 * finds those views under the root card, and the constructor hands them to CatalogItemBindingBase
 * before tagging the root with this binding. Rebinding is tracked by one lock-guarded dirtyFlags
 * value: invalidateAll sets it and requests a rebind, and executeBindings only resets it, as there
 * is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dranolix.racemanager.R;

public final class CatalogItemBinding extends CatalogItemBindingBase  {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts non-zero so a new binding reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.cat_name, 1);
        viewIdIndex.put(R.id.lib_date, 2);
        viewIdIndex.put(R.id.lib_time, 3);
        viewIdIndex.put(R.id.set_time, 4);
        viewIdIndex.put(R.id.del_time, 5);
    }


    public CatalogItemBinding(View root) {
        // 6 slots: the root at 0 plus ids 1 to 5.
        this(root, mapBindings(null, root, 6, null, viewIdIndex));
    }

    // Receives the views found in the layout, indexed as in viewIdIndex.
    private CatalogItemBinding(View root, Object[] views) {
        super(null, root, (TextView) views[1], (ImageButton) views[5], (TextView) views[2],
                (CardView) views[0], (TextView) views[3], (Button) views[4]);
        libTime.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
