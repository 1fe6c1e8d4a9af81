/*
 * Binds a club race row. The constructor walks the inflated view tree with mapBindings, places
 * each view into a six-slot array using the id table, and hands the typed views to
 * ClubRaceBaseBinding. Binding state is one dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import com.dranolix.racemanager.R;

public final class ClubRaceItemBinding extends ClubRaceBaseBinding  {

    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 is the root layout, so the ids
     * take slots 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.club_icon, 1);
        sViewsWithIds.put(R.id.club_name, 2);
        sViewsWithIds.put(R.id.club_name_full, 3);
        sViewsWithIds.put(R.id.race_name, 4);
        sViewsWithIds.put(R.id.location_name, 5);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ClubRaceItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ClubRaceItemBinding(View root, Object[] bindings) {
        // Slot 5 (location_name) comes before slot 4 (race_name) because the base constructor
        // takes locationName before rootLayout and raceName.
        super( null, root
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
        );

        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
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
