/*
 * Binds a result entry screen. A category radio group, a date field, hour, minute and second
 * fields and several result text views are found by id and passed to ScoreEntryBaseBinding. There
 * are no variables or observed fields, so rebinding only sets and clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;

public final class ResultInputBinding extends ScoreEntryBaseBinding {
    public long dirtyFlags;

    public ResultInputBinding(@NonNull View view) {
        // mapBindings is the static helper inherited from ViewDataBinding. 18 slots cover slot 0
        // plus ids 1 through 17.
        this(view, mapBindings(null, view, 18, null, sViewsWithIds));
    }

    private ResultInputBinding(View view, Object[] bindings) {
        // Order follows the base constructor: cat_radio_group (2), cat_radio_group_view (1), date
        // (5), distance (15), hour (8), minute (9), name (3), result_layout (12), second (10),
        // time_taken (16), velocity (17), warning (11). hour, minute and second are all EditText,
        // so swapping them compiles but mixes up the time fields.
        super(null, view, (RadioGroup) bindings[2], (HorizontalScrollView) bindings[1], (TextInputEditText) bindings[5], (TextView) bindings[15], (EditText) bindings[8], (EditText) bindings[9], (TextView) bindings[3], (ConstraintLayout) bindings[12], (EditText) bindings[10], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[11]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cat_radio_group_view, 1);
        sViewsWithIds.put(R.id.cat_radio_group, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.textview1, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.textview2, 6);
        sViewsWithIds.put(R.id.time_layout, 7);
        sViewsWithIds.put(R.id.hour, 8);
        sViewsWithIds.put(R.id.minute, 9);
        sViewsWithIds.put(R.id.second, 10);
        sViewsWithIds.put(R.id.warning, 11);
        sViewsWithIds.put(R.id.result_layout, 12);
        sViewsWithIds.put(R.id.textview7, 13);
        sViewsWithIds.put(R.id.result_title_layout, 14);
        sViewsWithIds.put(R.id.distance, 15);
        sViewsWithIds.put(R.id.time_taken, 16);
        sViewsWithIds.put(R.id.velocity, 17);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
