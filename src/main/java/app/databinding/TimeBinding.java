/*
 * Fills AbstractTimeBinding's fields from a mapped time layout: latitude and longitude inputs, two
 * buttons and a time list. The constructor ends by registering the binding on the root view and
 * calling invalidateAll. dirtyFlags then stays 1 until executeBindings sets it to 0, and
 * hasPendingBindings is true for any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;

public final class TimeBinding extends AbstractTimeBinding {
    /**
     * R.id.time_recycle_view is mapped last, to slot 5, yet bindings[5] is the third argument,
     * timeList.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lat, 1);
        viewIdMap.put(R.id.lon, 2);
        viewIdMap.put(R.id.view_in_map, 3);
        viewIdMap.put(R.id.view_photo, 4);
        viewIdMap.put(R.id.time_recycle_view, 5);
    }

    public TimeBinding(View rootView) {
        // Six slots: the LinearLayout root in 0, plus mapped slots 1 to 5.
        this(rootView, mapBindings(null, rootView, 6, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private TimeBinding(View rootView, Object[] bindings) {
        super(null, rootView, ((TextInputEditText)bindings[1]), ((TextInputEditText)bindings[2]), ((RecyclerView)bindings[5]), ((Button)bindings[3]), ((Button)bindings[4]));
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
