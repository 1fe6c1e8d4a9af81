/*
 * Finds an empty-state text, a RecyclerView and a floating action button by id under a
 * ConstraintLayout root. It passes them to NoRaceListBinding in id-map order and registers itself
 * on the root. A rebind only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranolix.racemanager.R;

public final class NoRaceListBindingImpl extends NoRaceListBinding {


    /**
     * Three ids occupy slots 1 to 3 and slot 0 is the root, which is why mapBindings receives a
     * count of four.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.no_race_text, 1);
        ID_MAP.put(R.id.recycle_view, 2);
        ID_MAP.put(R.id.submit, 3);
    }
    /**
     * Set to -1 so hasPendingBindings is true from the start. Only executeBindings returns it to
     * 0.
     */
    public long dirtyFlags = -1;

    public NoRaceListBindingImpl(View root) {
        this(root, mapBindings(null, root, 4, null, ID_MAP));
    }

    private NoRaceListBindingImpl(View root, Object[] bindings) {


        super(
                null,
                root,
                (TextView) bindings[1],
                (RecyclerView) bindings[2],
                (FloatingActionButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind through the base class after the binding is attached to the
        // root.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings(){
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false, so any attempt to set a variable reports it as not applicable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
