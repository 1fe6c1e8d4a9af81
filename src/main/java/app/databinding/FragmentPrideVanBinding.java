/*
 * The layout declares no variables, so the data-binding machinery here only tracks a dirty flag.
 * The views are found once through the id map and cast into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

/**
 * Binding of PrideVanFragment's layout (fragment_pride_van): the title, the photo list and the
 * empty-result text. Built directly by {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * The fragment names the list photoList and FragmentEventHandler names it list: both are the one
 * RecyclerView photo_list.
 */
public class FragmentPrideVanBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are slots in the array that mapBindings fills. Slot 0 is not mapped, which is
        // why four slots are allocated for three views.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.photo_list, 2);
        sViewsWithIds.put(R.id.error, 3);
    }

    public final TextView title;
    public final RecyclerView photoList;
    public final RecyclerView list;
    public final TextView error;

    /**
     * The field starts with all bits set, so bindings count as pending even before the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentPrideVanBinding(View root) {
        // If an id pointed at a view of another type, the casts in the private constructor would
        // throw ClassCastException.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private FragmentPrideVanBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.title = (TextView) bindings[1];
        this.photoList = (RecyclerView) bindings[2];
        this.list = this.photoList;
        this.error = (TextView) bindings[3];
        // Tagging the root lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentPrideVanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, because inflate(..., true) returns the
        // parent rather than the layout root the binding must wrap. The parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.fragment_pride_van, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPrideVanBinding(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks a pending rebind, and hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, executing bindings only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
