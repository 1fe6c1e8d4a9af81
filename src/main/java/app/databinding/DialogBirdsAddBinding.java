/*
 * Binds a bird-add dialog whose layout includes both a race result card and the bird form, mapping
 * ten slots for AbstractChipsBinding. Both included bindings are registered as children.
 * invalidateAll, executeBindings and hasPendingBindings each handle this binding's own dirty flag
 * and then pass through to the children. Every slot from 1 to 9 is handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.dranolix.racemanager.R;

public final class DialogBirdsAddBinding extends AbstractChipsBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The race result include lives directly under the root view (slot 0) and gets slot 2; the
        // bird form include lives under slot 1 and gets slot 3.
        includedLayouts.setIncludes(0,
            new String[] {"item_race_result"},
            new int[] {2},
            new int[] {R.layout.item_race_result});
        includedLayouts.setIncludes(1,
            new String[] {"fragment_birds_add"},
            new int[] {3},
            new int[] {R.layout.fragment_birds_add});
        // Each id fixes the slot that the matching cast in the constructor reads, so both sides
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_view_dialog1, 4);
        sViewsWithIds.put(R.id.chip_group_dialog1, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.PGB, 7);
        sViewsWithIds.put(R.id.button2, 8);
        sViewsWithIds.put(R.id.imageButton, 9);
    }

    public long mDirtyFlags = -1L;

    public DialogBirdsAddBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, includedLayouts, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private DialogBirdsAddBinding(View root, Object[] bindings) {
        super(null, root,
            (ContentLoadingProgressBar) bindings[7]
            , (Button) bindings[8]
            , (ChipGroup) bindings[5]
            , (HorizontalScrollView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ImageButton) bindings[9]
            , (BirdFormBaseBinding) bindings[3]
            , (BaseRaceResultBinding) bindings[2]
        );
        this.contentLayout.setTag(null);
        // Each included section, when present, is made a contained binding so that its rebind
        // requests go through this dialog binding.
        if (this.toolbarSection != null) {
            setContainedBinding(this.toolbarSection);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.progressOverlaySection != null) {
            setContainedBinding(this.progressOverlaySection);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Own flags are cleared first, then each section runs its pending bindings in turn.
        executeBindingsOn(progressOverlaySection);
        executeBindingsOn(toolbarSection);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x4 is the single flag this binding marks; any nonzero value counts as pending.
                this.mDirtyFlags = 0x4L;
        }
        progressOverlaySection.invalidateAll();
        toolbarSection.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock, but the sections are asked outside it; if any one of
        // the three is dirty, the dialog reports pending.
        if (progressOverlaySection.hasPendingBindings()) {
            return true;
        }
        if (toolbarSection.hasPendingBindings()) {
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
