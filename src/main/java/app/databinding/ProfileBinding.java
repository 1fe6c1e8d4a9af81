/*
 * Binds the profile layout: nineteen view ids map to slots 1 to 19, mapBindings locates them under
 * the root card, and the constructor reorders them into ProfileBindingBase's argument order. The
 * root CardView occupies slot 0 and its tag is cleared after lookup, then the root is tagged with
 * this binding so DataBindingUtil can find it. Rebinding state is a single dirtyFlags value under
 * the object's lock: invalidateAll sets it and schedules a rebind, and executeBindings only resets
 * it because the layout has no variables or expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding extends ProfileBindingBase  {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at -1 so a new binding counts as pending; any non-zero value means pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.profile_image, 1);
        viewIdIndex.put(R.id.profile_name, 2);
        viewIdIndex.put(R.id.phno, 3);
        viewIdIndex.put(R.id.require_license, 4);
        viewIdIndex.put(R.id.bird_detail, 5);
        viewIdIndex.put(R.id.tag_info, 6);
        viewIdIndex.put(R.id.loft_image, 7);
        viewIdIndex.put(R.id.upload_error, 8);
        viewIdIndex.put(R.id.cat_add_scroll_view_approval1, 9);
        viewIdIndex.put(R.id.cat_add_chip_group_approval1, 10);
        viewIdIndex.put(R.id.cat_color_approval, 11);
        viewIdIndex.put(R.id.inner_tag_cons_layout, 12);
        viewIdIndex.put(R.id.constraintLayout3, 13);
        viewIdIndex.put(R.id.inner_tag_man, 14);
        viewIdIndex.put(R.id.inner_tag_man_add, 15);
        viewIdIndex.put(R.id.inner_tag_man_chip_scroll_view, 16);
        viewIdIndex.put(R.id.inner_tag_man_chip_group, 17);
        viewIdIndex.put(R.id.accept, 18);
        viewIdIndex.put(R.id.reject, 19);
    }


    public ProfileBinding(View root) {
        // 20 slots: slot 0 for the root plus ids 1 to 19.
        this(root, mapBindings(null, root, 20, null, viewIdIndex));
    }

    // Receives the views found in the layout, indexed as in viewIdIndex.
    private ProfileBinding(View root, Object[] views) {
        // Arguments follow the base's field order, not slot order: for example accept is slot 18
        // and goes first, birdDetail is slot 5 and goes second, and the last, uploadError, is slot
        // 8.
        super(null, root, (MaterialButton) views[18], (TextView) views[5], (ChipGroup) views[10],
                (HorizontalScrollView) views[9], (TextView) views[11], (ConstraintLayout) views[12],
                (TextInputEditText) views[14], (Button) views[15], (ChipGroup) views[17],
                (HorizontalScrollView) views[16], (PhotoView) views[7], (TextView) views[3],
                (CircleImageView) views[1], (TextView) views[2], (MaterialButton) views[19],
                (TextView) views[6], (TextView) views[8]);
        ((CardView) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, declining every variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
