/*
 * Finds a title text and a RecyclerView by id under a LinearLayout root and passes them to
 * TitleListBinding, list first. It then stores itself on the root and requests a rebind. The only
 * state is a dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class TitleListBindingImpl extends TitleListBinding {


    /**
     * The title takes slot 1 and the list slot 2. With the root at slot 0, mapBindings needs three
     * slots.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.title, 1);
        ID_MAP.put(R.id.recycle_view, 2);
    }
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public TitleListBindingImpl(View root) {
        this(root, mapBindings(null, root,
                3,
                null,
                ID_MAP));
    }

    private TitleListBindingImpl(View root, Object[] bindings) {


        // TitleListBinding takes the RecyclerView before the title, so slot 2 precedes slot 1
        // here.
        super(
                null,
                root,
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Returns true for every variable id without applying the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
