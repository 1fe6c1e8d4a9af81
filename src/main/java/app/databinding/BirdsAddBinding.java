/*
 * Maps the bird-add layout's views into the nine-slot array that ViewDataBinding.mapBindings
 * fills, hands them to BaseBirdsAddBinding, and nests the included bird form as a child binding.
 * invalidateAll, executeBindings and hasPendingBindings each act on this binding's dirty flags
 * first and then on the child's, so a rebind of the screen also reaches the form.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.racemanager.R;

public final class BirdsAddBinding extends BaseBirdsAddBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view in slot 1 (the one passed as layout), and its binding
        // is placed in slot 2.
        includedLayouts.setIncludes(1,
            new String[] {"fragment_birds_add"},
            new int[] {2},
            new int[] {R.layout.fragment_birds_add});
        // Each id below sends its view to a fixed slot. The constructor's casts read those same
        // slots, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_view_dialog1, 3);
        sViewsWithIds.put(R.id.chip_group_dialog1, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.PGB, 6);
        sViewsWithIds.put(R.id.button2, 7);
        sViewsWithIds.put(R.id.imageButton, 8);
    }

    public long mDirtyFlags = -1L;

    public BirdsAddBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, includedLayouts, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private BirdsAddBinding(View root, Object[] bindings) {
        // Besides setting its own fields, the base constructor builds editPanel, editPanelDivider
        // and editForm from slots 1, 3 and 2. Moving a view to another slot therefore changes
        // those aliases too.
        super(null, root,
            (ContentLoadingProgressBar) bindings[6]
            , (Button) bindings[7]
            , (ChipGroup) bindings[4]
            , (HorizontalScrollView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (PhotoView) bindings[5]
            , (ImageButton) bindings[8]
            , (BirdFormBaseBinding) bindings[2]
        );
        this.layout.setTag(null);
        if (this.includedBirdsAdd != null) {
            // Makes this binding the child's container, so the form's rebind requests are routed
            // through this binding.
            setContainedBinding(this.includedBirdsAdd);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(includedBirdsAdd);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x2L;
        }
        includedBirdsAdd.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBirdsAdd.hasPendingBindings()) {
            return true;
        }
        return false;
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
