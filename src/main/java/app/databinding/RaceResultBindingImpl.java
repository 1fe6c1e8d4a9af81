/*
 * Binds a race-result card to InfoCardBindingBase. Ten ids map to slots 1–10, and mapBindings
 * fills an eleven-slot array with the CardView root in slot 0. The private constructor casts slots
 * into the order the base constructor takes. The root then carries this binding under
 * R.id.dataBinding, and invalidateAll schedules a pass. That pass only resets mDirtyFlags, since
 * nothing is bound to variables or observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dranolix.racemanager.R;

public final class RaceResultBindingImpl extends InfoCardBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // View ids and their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.race_title, 1);
        sViewsWithIds.put(R.id.race_overall_point, 2);
        sViewsWithIds.put(R.id.pos_title, 3);
        sViewsWithIds.put(R.id.velocity_title, 4);
        sViewsWithIds.put(R.id.point_title, 5);
        sViewsWithIds.put(R.id.cat_title, 6);
        sViewsWithIds.put(R.id.pos_content, 7);
        sViewsWithIds.put(R.id.velocity_content, 8);
        sViewsWithIds.put(R.id.point_content, 9);
        sViewsWithIds.put(R.id.cat_content, 10);
    }

    public RaceResultBindingImpl(View root) {
        // Eleven slots span indexes 0–10, enough for the highest mapped slot.
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private RaceResultBindingImpl(View root, Object[] bindings) {

        // The arguments run cat_content (10), the card (0), point_content (9), pos_content (7),
        // race_overall_point (2), race_title (1), velocity_content (8) and velocity_title (4).
        super(null, root
            , (TextView) bindings[10]
            , (CardView) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
        );
        infoCard.setTag(null);


        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }




    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and reports success for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
