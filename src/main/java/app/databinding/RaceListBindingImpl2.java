/*
 * Concrete binding for a race list layout. Three ids plus the root fill a four-slot array, from
 * which the add button, the no-races text and the RecyclerView go to BaseRaceListBinding.
 * Construction then tags the root and schedules a rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class RaceListBindingImpl2 extends BaseRaceListBinding {


    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.no_race_text, 1);
        viewIdMap.put(R.id.recycle_view, 2);
        viewIdMap.put(R.id.add_race, 3);
    }

    public RaceListBindingImpl2(View root) {
        // mapBindings is the inherited static helper, called here without the class name.
        this(root, mapBindings(null, root, 4, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private RaceListBindingImpl2(View root, Object[] bindings) {
        // The null last argument is the binding component, which this base constructor takes at
        // the end.
        super(root, (Button) bindings[3], (TextView) bindings[1], (RecyclerView) bindings[2], null);
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it at once.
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
