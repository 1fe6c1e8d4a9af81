/*
 * Binds the profile approval layout. The constructor walks the inflated view tree once and
 * collects every view whose id is listed in sViewsWithIds into an array. It then hands 23 of those
 * views to the parent constructor as typed references and registers itself on the root.
 * executeBindings writes no view values, so the rebind cycle only tracks dirtyFlags: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set. Variables are accepted without being stored, and no field changes are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BirdApprovalBinding extends ProfileApprovalBindingBase {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is reserved
     * for the root, so the ids take slots 1 to 24.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, all 64 bits set, so hasPendingBindings reports pending work even before the constructor's invalidateAll
     * call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dranolix.racemanager.R.id.profile_image, 1);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.position, 2);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.profile_name, 3);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.phno, 4);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.loft_image, 5);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.PGB, 6);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.cat_add_scroll_view_approval1, 7);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.cat_add_chip_group_approval1, 8);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.cat_color_approval, 9);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.inner_tag_cons_layout, 10);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.constraintLayout3, 11);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.inner_tag_man, 12);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.inner_tag_man_add, 13);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.inner_tag_man_chip_scroll_view, 14);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.inner_tag_man_chip_group, 15);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.accept, 16);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.reject, 17);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.bird_detail, 18);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.tag_info, 19);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.edit_bird, 20);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.detail_location, 21);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.position_detail, 22);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.new_user, 23);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.options_more, 24);
    }

    /**
     * Requests 25 slots: slot 0 for the root plus the 24 mapped ids. A mapped id that is not in
     * the tree leaves its slot null, and the parent receives that null.
     */
    public BirdApprovalBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 25, null, sViewsWithIds));
    }

    /**
     * The casts follow the parent constructor's parameter order, not slot order. Swapping two
     * arguments of the same type, such as two TextViews, still compiles but binds the wrong view.
     * Slot 11 and the root in slot 0 are not passed to the parent.
     */
    private BirdApprovalBinding(View root, Object[] bindings) {
        super(null, root
                , (ContentLoadingProgressBar) bindings[6]
                , (MaterialButton) bindings[16]
                , (TextView) bindings[18]
                , (ChipGroup) bindings[8]
                , (HorizontalScrollView) bindings[7]
                , (TextView) bindings[9]
                , (ImageButton) bindings[21]
                , (MaterialButton) bindings[20]
                , (ConstraintLayout) bindings[10]
                , (TextInputEditText) bindings[12]
                , (Button) bindings[13]
                , (ChipGroup) bindings[15]
                , (HorizontalScrollView) bindings[14]
                , (PhotoView) bindings[5]
                , (TextView) bindings[23]
                , (ImageButton) bindings[24]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[22]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[17]
                , (TextView) bindings[19]);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The cast on the previous line requires the layout's root to be a ConstraintLayout and
        // throws ClassCastException otherwise. Tagging the root with this binding lets the binding
        // be found again from the root view.
        root.setTag(com.dranolix.racemanager.R.id.dataBinding, this);
        // Runs after every view reference is stored. It sets dirtyFlags to 1 and requests the
        // first rebind.
        invalidateAll();
    }

    /**
     * No view is written here, so clearing the flag is the whole binding pass.
     */
    @Override
    public final void executeBindings() {
        // Clearing under the same monitor that invalidateAll and hasPendingBindings use keeps reads and writes of dirtyFlags
        // ordered between threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Check to see if any of our expressions are true.
            if (dirtyFlags != 0) return true;
        }
        return false;

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // requestRebind is called after the lock is released, so it never runs while holding this
            // binding's monitor.
            this.dirtyFlags = 1;
        }
        requestRebind();

    }

    /**
     * Returns true for any variableId and does not keep the value, so the call reports success
     * while nothing is bound.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The parent was given zero observed fields, so no field change reaches this binding, and it
     * reports none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
