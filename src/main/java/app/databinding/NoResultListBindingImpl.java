/*
 * Looks up a text view and a RecyclerView by id under a ConstraintLayout root and passes them to
 * NoResultListBinding. It then stores itself on the root and requests a rebind. The only state is
 * a dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class NoResultListBindingImpl extends NoResultListBinding {


    /**
     * Slots 1 and 2 come from these ids and slot 0 from the tagged root, for three in total.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.no_result_for_points, 1);
        ID_MAP.put(R.id.points_recycle, 2);
    }
    /**
     * Begins at -1, every bit set, so the binding counts as pending until executeBindings resets
     * it to 0.
     */
    public long dirtyFlags = -1;

    public NoResultListBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, ID_MAP));
    }

    private NoResultListBindingImpl(View root, Object[] bindings) {


        super(
                null,
                root,
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Any variable id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
