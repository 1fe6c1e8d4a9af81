/*
 * Binds an inflated layout to the view fields of BirdFormBaseBinding in two steps. The public
 * constructor has ViewDataBinding.mapBindings walk the view tree and collect the views into an
 * array, placing each one at the slot VIEW_IDS gives its id. The private constructor then casts
 * those slots to the widget types the superclass expects. No variables or observable fields are
 * bound, so executeBindings only clears the dirty flag. mDirtyFlags, guarded by
 * synchronized(this), is the only mutable state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public final class BirdFormBinding extends BirdFormBaseBinding {

    /**
     * Maps each view's resource id to its slot in the bindings array, and mapBindings stores a
     * view carrying one of these ids at that slot. Every slot number must stay below the array
     * size given to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_ring_no_border, 1);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_ring_no, 2);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_year_border, 3);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_year, 4);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_color_border, 5);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_color, 6);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.constraintLayout3, 7);
        // textView15 is collected at slot 8, but the constructor passes no slot-8 view to the
        // superclass, so it gets no field.
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView15, 8);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.radioGroup, 9);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.radio_male, 10);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.radio_female, 11);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_outer_no_border, 12);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_outer_no, 13);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_inner_no_border, 14);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.text_layout_inner_no, 15);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.cat_add_scroll_view_bird, 16);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.cat_add_chip_group_bird, 17);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.bird_save, 18);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.bird_delete, 19);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is already true before the
     * constructor's invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    public BirdFormBinding(View root) {
        // The array size is 20, one more than 19, the highest slot in VIEW_IDS.
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS, with the root at 0.
    private BirdFormBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[19], (Button) bindings[18], (ChipGroup) bindings[17],
                (HorizontalScrollView) bindings[16], (ConstraintLayout) bindings[7], (RadioButton) bindings[11],
                (RadioGroup) bindings[9], (RadioButton) bindings[10], (MaterialAutoCompleteTextView) bindings[6],
                (TextInputLayout) bindings[5], (TextInputEditText) bindings[15], (TextInputLayout) bindings[14],
                (TextInputEditText) bindings[13], (TextInputLayout) bindings[12], (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under the dataBinding tag key, so code that holds
        // only the view can look the binding up. invalidateAll then marks the binding dirty and
        // schedules the first rebind.
        root.setTag(com.dranolix.racemanager.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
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
