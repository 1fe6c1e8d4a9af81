/*
 * Binds a category filter row of radio buttons in a horizontal scroll, plus an offline text, by
 * mapping views into slots and passing them to RadioBindingBase. Its only state of its own is
 * dirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class CategoryFilterBinding extends RadioBindingBase {
    /**
     * Slot numbers for each view id. mapBindings uses this to fill slots 1 to 3, and slot 0 is
     * cast to the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cat_radio_group_view, 1);
        viewIdMap.put(R.id.cat_radio_group, 2);
        viewIdMap.put(R.id.user_offline, 3);
    }

    public CategoryFilterBinding(View rootView) {
        // Four slots: the highest mapped slot, 3, plus one.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private CategoryFilterBinding(View rootView, Object[] bindings) {
        // The scroll view in slot 1 is passed after the radio group in slot 2, so argument order
        // does not follow slot order.
        super(null, rootView, ((RadioGroup)bindings[2]), ((HorizontalScrollView)bindings[1]), ((TextView)bindings[3]));
        // All bits are set here. invalidateAll below narrows this to 1, and hasPendingBindings reads any nonzero value as
        // pending.
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so DataBindingUtil can
        // find it from the view.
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
            // Set under the lock. requestRebind runs after it is released.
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
