/*
 * Binds the race info layout. One tree walk fills slots for the root and 16 ids, and 11 of those
 * views go to the parent as typed fields. The binding then registers itself on the root and marks
 * itself dirty. executeBindings writes no view values, so the cycle only sets and clears
 * dirtyFlags, and variable ids are reported as handled without being stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dranolix.racemanager.R;

public final class RaceInfoBinding extends RaceInfoBindingBase {

    /**
     * The ids take slots 1 to 16, so mapBindings is asked for 17 to include the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.race_info_card, 1);
        sViewsWithIds.put(R.id.race_name, 2);
        sViewsWithIds.put(R.id.race_location, 3);
        sViewsWithIds.put(R.id.club_name, 4);
        sViewsWithIds.put(R.id.lib_date, 5);
        sViewsWithIds.put(R.id.lib_time, 6);
        sViewsWithIds.put(R.id.race_point, 7);
        sViewsWithIds.put(R.id.conveyor, 8);
        sViewsWithIds.put(R.id.combine_cat, 9);
        sViewsWithIds.put(R.id.cat_info_card, 10);
        sViewsWithIds.put(R.id.card_header, 11);
        sViewsWithIds.put(R.id.header_income, 12);
        sViewsWithIds.put(R.id.header_self, 13);
        sViewsWithIds.put(R.id.from_race_recycle, 14);
        sViewsWithIds.put(R.id.self_race_recycle, 15);
        sViewsWithIds.put(R.id.submit_race_info, 16);
    }

    public RaceInfoBinding(View root) {
        this(root, mapBindings(null, root, 17, null, sViewsWithIds));
    }

    /**
     * The parent order is alphabetical by field name (catInfoCard, clubName, combineCat and so
     * on), so the slots passed run 10, 4, 9, 8, 14, 5, 3, 2, 7, 15, 16. Slots 1, 6, 11, 12 and 13
     * are not passed to the parent.
     */
    private RaceInfoBinding(View root, Object[] bindings) {
        super(null, root
                , (CardView) bindings[10]
                , (TextView) bindings[4]
                , (SwitchMaterial) bindings[9]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[15]
                , (Button) bindings[16]);
        TextView cardHeader = (TextView) bindings[11];
        TextView headerIncome = (TextView) bindings[12];
        TextView headerSelf = (TextView) bindings[13];
        TextView libTime = (TextView) bindings[6];
        CardView raceInfoCard = (CardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The cast on the previous line requires a ConstraintLayout root; the tag lets the binding
        // be found from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Check to see if any of our expressions are true.
            if (dirtyFlags != 0) return true;
        }
        return false;

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();

    }

    /**
     * Returns true for any variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
