/*
 * Binds a race list screen to RaceListBaseBinding. mapBindings fills six slots, with slot 0 as the
 * ConstraintLayout root and slots 1 to 5 from the id table. The constructor passes the button,
 * text view, progress bar and RecyclerView to the base. Pending work is one dirty flag set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.dranolix.racemanager.R;

public final class RaceListBinding2 extends RaceListBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.no_race_text, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.add_race, 5);
    }

    public long mDirtyFlags = -1L;

    public RaceListBinding2(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private RaceListBinding2(View root, Object[] bindings) {
        // Arguments follow the base constructor order, not the id table: add_race (slot 5),
        // no_race_text (3), progress_bar (2), recycle_view (4).
        super( null, root
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The view at slot 1 must be a LinearLayout for this cast to succeed; otherwise
        // construction throws ClassCastException.
        LinearLayout item = (android.widget.LinearLayout) bindings[1];
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
            }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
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
