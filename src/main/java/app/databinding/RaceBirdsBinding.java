/*
 * Fills AbstractRaceBirdsBinding's fields from a mapped race birds page and tracks pending work in
 * dirtyFlags. The constructor casts each slot, hands the views to the parent constructor, clears
 * the root layout's tag, registers this binding on the root view and ends with invalidateAll. No
 * variables are accepted and no fields are observed, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.racemanager.R;

public final class RaceBirdsBinding extends AbstractRaceBirdsBinding {
    /**
     * Example: R.id.race_birds_user_search maps to slot 7, and bindings[7] becomes userSearch,
     * while slot 6 becomes userSearchLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cat_radio_group_view, 1);
        viewIdMap.put(R.id.cat_radio_group, 2);
        viewIdMap.put(R.id.no_birds_text, 3);
        viewIdMap.put(R.id.raceBirdsRecycleView, 4);
        viewIdMap.put(R.id.raceBirdsAdd, 5);
        viewIdMap.put(R.id.race_birds_user_search_layout, 6);
        viewIdMap.put(R.id.race_birds_user_search, 7);
    }

    public RaceBirdsBinding(View rootView) {
        // Eight slots: slot 0 for the root ConstraintLayout, plus mapped slots 1 to 7.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private RaceBirdsBinding(View rootView, Object[] bindings) {
        super(null, rootView, ((ConstraintLayout)bindings[0]), ((RadioGroup)bindings[2]), ((HorizontalScrollView)bindings[1]), ((TextView)bindings[3]), ((Button)bindings[5]), ((RecyclerView)bindings[4]), ((MaterialAutoCompleteTextView)bindings[7]), ((TextInputLayout)bindings[6]));
        this.dirtyFlags = -1L;
        // The parent constructor set rootLayout from slot 0, so this clears the root's tag after
        // mapping.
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
