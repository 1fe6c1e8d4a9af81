/*
 * Binds activity_race by hand on the ViewDataBinding base. A static table maps each view id to a
 * slot, mapBindings fills a six-slot array from the inflated tree, and the constructor takes slots
 * 1 to 5 as the named views. The binding has no variables or observed fields, so setVariable and
 * onFieldChange report nothing handled. The dirty flag only tracks whether a rebind is pending
 * until executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

/**
 * Binding of RaceActivity's layout (activity_race): categoryLayout / categoryGroup (category
 * selector), loadingView (loading overlay), indicatorView and placeholderView (shown by RaceActivityObserver
 * kinds 2 and 3) and the nav host race_fragment_container. Built
 * directly by {@link #inflate(LayoutInflater)}.
 */
public class RaceActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.category_layout, 1);
        sViewsWithIds.put(R.id.category_group, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.indicator_view, 4);
        sViewsWithIds.put(R.id.placeholder_view, 5);
    }

    public final HorizontalScrollView categoryLayout;
    public final RadioGroup categoryGroup;
    public final FrameLayout loadingView;
    public final View indicatorView;
    public final View placeholderView;

    private long mDirtyFlags = -1L;

    public RaceActivityBinding(View root) {
        // The array holds six slots so that indexes 1 to 5 from the id table fit; slot 0 is not
        // read.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private RaceActivityBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.categoryLayout = (HorizontalScrollView) bindings[1];
        this.categoryGroup = (RadioGroup) bindings[2];
        this.loadingView = (FrameLayout) bindings[3];
        this.indicatorView = (View) bindings[4];
        this.placeholderView = (View) bindings[5];
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) find it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static RaceActivityBinding inflate(LayoutInflater inflater) {
        return new RaceActivityBinding(inflater.inflate(R.layout.activity_race, null, false));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returning false tells the framework that no variable id belongs to this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
