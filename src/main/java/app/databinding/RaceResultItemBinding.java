/*
 * Binds a race result list item by mapping view ids into slots and passing views to
 * ItemBindingBase, then clears the root RelativeLayout's tag separately. dirtyFlags is the
 * binding's only state of its own: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it. executeBindings never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class RaceResultItemBinding extends ItemBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.result_status, 1);
        viewIdMap.put(R.id.category, 2);
        viewIdMap.put(R.id.cardView4, 3);
        viewIdMap.put(R.id.image, 4);
        viewIdMap.put(R.id.time, 5);
        viewIdMap.put(R.id.velocity, 6);
        viewIdMap.put(R.id.upload_layout, 7);
        viewIdMap.put(R.id.upload_progress, 8);
        viewIdMap.put(R.id.upload_button, 9);
    }

    public RaceResultItemBinding(View rootView) {
        // Ten slots: the root in 0, plus mapped slots 1 to 9.
        this(rootView, mapBindings(null, rootView, 10, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private RaceResultItemBinding(View rootView, Object[] bindings) {
        // Arguments run in the alphabetical order of the view id names, not slot order: category
        // (slot 2) comes first and result_status (slot 1) third. The two ImageViews, image (slot
        // 4) and result_status (slot 1), share a type, so a swap would compile.
        super(null, rootView, ((TextView)bindings[2]), ((ImageView)bindings[4]), ((ImageView)bindings[1]), ((TextView)bindings[5]), ((Button)bindings[9]), ((LinearLayout)bindings[7]), ((ProgressBar)bindings[8]), ((TextView)bindings[6]));
        this.dirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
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
        // Reports any variable id as set without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
