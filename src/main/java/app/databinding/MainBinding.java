/*
 * Binds the main screen to NavBaseBinding. The bottom navigation view and the category RadioGroup
 * go to the base constructor, and two more view references are assigned afterwards. No variables
 * are accepted and no fields are observed, so rebinds only clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dranolix.racemanager.R;

public final class MainBinding extends NavBaseBinding {
    public long dirtyFlags;

    public MainBinding(@NonNull View view) {
        // 5 slots: slot 0 plus ids 1 through 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private MainBinding(View view, Object[] bindings) {
        // Passes slot 4 (bottom_nav) and slot 2 (cat_radio_group). The race_navHost id is mapped
        // to slot 3 but not passed on.
        super(null, view, (BottomNavigationView) bindings[4], (RadioGroup) bindings[2]);
        this.dirtyFlags = -1;
        // Slot 1 is the cat_radio_group_view entry.
        this.primaryView = (View) bindings[1];
        // bottomNavigation is an inherited field read after super returns, so secondaryView gets
        // whatever it holds at this point.
        this.secondaryView = bottomNavigation;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cat_radio_group_view, 1);
        sViewsWithIds.put(R.id.cat_radio_group, 2);
        sViewsWithIds.put(R.id.race_navHost, 3);
        sViewsWithIds.put(R.id.bottom_nav, 4);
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
        // Returns false for every id, reporting that no variable was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
