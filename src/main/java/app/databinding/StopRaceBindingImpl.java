/*
 * Binds the stop-race layout to AddSessionBindingBase. Its 25 view ids map to slots 1–25,
 * mapBindings fills a 26-slot array, and the private constructor casts slots into the order the
 * base constructor takes. The root then carries this binding under R.id.dataBinding, and
 * invalidateAll schedules a pass. mDirtyFlags starts at -1, becomes 1 on invalidateAll and 0 once
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class StopRaceBindingImpl extends AddSessionBindingBase  {

    /**
     * Shared by all instances and filled once. A slot renumbered here must be renumbered in the
     * private constructor too.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // View ids and their slots in the bindings array
    static {
        sViewsWithIds.put(com.dranolix.racemanager.R.id.chipGroup, 1);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_actual, 2);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_flying, 3);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_individual, 4);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_actual_layout, 5);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.textView23, 6);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.actual_date, 7);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.chipGroup2, 8);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.chip_today, 9);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.chip_tomorrow, 10);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.textView24, 11);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_race_time_picker, 12);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_flying_layout, 13);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.textView25, 14);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_flying_hr, 15);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.textView26, 16);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_flying_min, 17);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.textView27, 18);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_flying_sec, 19);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.stop_individual_layout, 20);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.textView30, 21);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.ratio, 22);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.refresh_parti_button, 23);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.ratio_recycle_view, 24);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.button_ok, 25);
    }

    public StopRaceBindingImpl(View root) {
        // 26 slots span indexes 0–25. Slot 0 is left for the root ConstraintLayout, cast below.
        this(root, mapBindings(null, root, 26, null, sViewsWithIds));
    }

    private StopRaceBindingImpl(View root, Object[] bindings) {

        // Arguments follow the alphabetical order of the view ids, not slot order, so indexes
        // jump: 7, 25, 1, 9, 10. A wrong index throws ClassCastException when the types differ,
        // but goes unnoticed when they agree, as with the EditTexts in slots 15, 17, 19 and 22.
        super(null, root
            , (TextInputEditText) bindings[7]
            , (MaterialButton) bindings[25]
            , (ChipGroup) bindings[1]
            , (Chip) bindings[9]
            , (Chip) bindings[10]
            , (EditText) bindings[22]
            , (RecyclerView) bindings[24]
            , (Button) bindings[23]
            , (Chip) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (Chip) bindings[3]
            , (EditText) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (EditText) bindings[17]
            , (EditText) bindings[19]
            , (Chip) bindings[4]
            , (ConstraintLayout) bindings[20]
            , (TimePicker) bindings[12]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);


        // Lets data-binding lookups on the root view return this object.
        root.setTag(com.dranolix.racemanager.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Resets the flag under the instance lock and touches no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }




    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first pass, since the flag is -1 and then 1
            // before executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change triggers a rebind.
        return false;
    }
}
