/*
 * Binds an inflated layout rooted at a LinearLayout to the view fields of RaceFormBaseBinding.
 * mapBindings fills a 33-slot array using VIEW_IDS. The private constructor then casts selected
 * slots to the widget types RaceFormBaseBinding expects, in that constructor's parameter order
 * rather than in slot order. No variables or observable fields are bound. The only state is
 * mDirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class CreateRaceBinding extends RaceFormBaseBinding {

    /**
     * Gives the slot for each view id. The highest slot is 32, so mapBindings is given a size of
     * 33. Slots 2 to 7, 9 to 12, 14, 15, 17 and 26 are collected but not passed to the superclass.
     * This includes the three velocity_unit options at slots 9 to 11, while their group at slot 8
     * is passed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.dranolix.racemanager.R.id.toolbar, 1);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView3, 2);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView2, 3);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView4, 4);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView5, 5);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView10, 6);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView18, 7);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.velocity_unit_group, 8);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.velocity_unit_mtsmin, 9);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.velocity_unit_kmph, 10);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.velocity_unit_mtssec, 11);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView19, 12);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.cat_add, 13);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView11, 14);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView100, 15);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.dfl, 16);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView12, 17);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.race_name, 18);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.club_name, 19);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.race_date, 20);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.race_location, 21);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.flying_time_from, 22);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.flying_time_to, 23);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.create_race, 24);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.fed_creation_note, 25);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.textView6, 26);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.race_id, 27);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.race_id_copy, 28);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.PGB, 29);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.cat_add_scroll_view, 30);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.cat_add_chip_group, 31);
        VIEW_IDS.put(com.dranolix.racemanager.R.id.single_device_mode, 32);
    }

    /**
     * Starts at -1 so the binding counts as dirty until the constructor's invalidateAll sets the
     * value to 1.
     */
    public long mDirtyFlags = -1L;

    public CreateRaceBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 33, null, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS, with the root at 0.
    private CreateRaceBinding(View root, Object[] bindings) {
        // The arguments are reordered: the first view argument is slot 29 (PGB, cast to
        // ContentLoadingProgressBar) and the last is slot 8 (velocity_unit_group, a RadioGroup).
        // If a slot holds a view whose type differs from its cast, construction fails here with
        // ClassCastException.
        super(null, root, (ContentLoadingProgressBar) bindings[29], (TextView) bindings[13],
                (ChipGroup) bindings[31], (HorizontalScrollView) bindings[30], (EditText) bindings[19],
                (MaterialButton) bindings[24], (EditText) bindings[16], (TextView) bindings[25],
                (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[20], (TextView) bindings[27],
                (ImageView) bindings[28], (EditText) bindings[21], (EditText) bindings[18],
                (CheckedTextView) bindings[32], (MaterialToolbar) bindings[1], (RadioGroup) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);

        // Tags the root with this binding under the dataBinding key before invalidateAll sets the
        // dirty flag and requests the first rebind.
        root.setTag(com.dranolix.racemanager.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here, since the layout has no bound
            // expressions to evaluate.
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

    /**
     * Returns true for any variable id, reporting it as accepted, but stores nothing, because
     * executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed object never marks this binding dirty.
        return false;
    }
}
