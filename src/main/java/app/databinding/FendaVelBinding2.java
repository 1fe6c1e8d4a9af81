/*
 * Maps a request-approval detail layout into 23 slots and passes every one of them, each exactly
 * once, to AbstractDetailBinding. The ids cover admin and user layouts, a request recycler with
 * its no-request text, two progress bars, loft and finish texts, a chip row in a scroll view, and
 * an image area with left and right arrows and an image number text. They also cover status and
 * upload controls, plus bird info with a tag button. It tracks one dirty flag and binds no
 * variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.racemanager.R;

public final class FendaVelBinding2 extends AbstractDetailBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 gets no id here; the constructor reads it as a ConstraintLayout.
        sViewsWithIds.put(R.id.admin_layout, 1);
        sViewsWithIds.put(R.id.race_approval_recycleview, 2);
        sViewsWithIds.put(R.id.no_req, 3);
        sViewsWithIds.put(R.id.PGBMain, 4);
        sViewsWithIds.put(R.id.user_layout, 5);
        sViewsWithIds.put(R.id.loft_view, 6);
        sViewsWithIds.put(R.id.finish_view, 7);
        sViewsWithIds.put(R.id.cat_add_scroll_view_approval, 8);
        sViewsWithIds.put(R.id.cat_add_chip_group_approval, 9);
        sViewsWithIds.put(R.id.loft_image, 10);
        sViewsWithIds.put(R.id.Location, 11);
        sViewsWithIds.put(R.id.status, 12);
        sViewsWithIds.put(R.id.upload_status, 13);
        sViewsWithIds.put(R.id.upload_status_button, 14);
        sViewsWithIds.put(R.id.PGB, 15);
        sViewsWithIds.put(R.id.multi_image, 16);
        sViewsWithIds.put(R.id.arrow_left, 17);
        sViewsWithIds.put(R.id.arrow_right, 18);
        sViewsWithIds.put(R.id.image_number, 19);
        sViewsWithIds.put(R.id.bird_info_layout, 20);
        sViewsWithIds.put(R.id.addTag, 21);
        sViewsWithIds.put(R.id.bird_detail_info, 22);
    }

    public long mDirtyFlags = -1L;

    public FendaVelBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 23, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private FendaVelBinding2(View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. The two
        // ContentLoadingProgressBars arrive as slot 15 (PGB) and then slot 4 (PGBMain). The
        // ConstraintLayouts from slots 1, 20, 0, 16 and 5 must stay in that order, because
        // swapping two views of the same type would still compile.
        super(null, root,
            (TextView) bindings[11]
            , (ContentLoadingProgressBar) bindings[15]
            , (ContentLoadingProgressBar) bindings[4]
            , (MaterialButton) bindings[21]
            , (ConstraintLayout) bindings[1]
            , (ImageButton) bindings[17]
            , (ImageButton) bindings[18]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[20]
            , (ChipGroup) bindings[9]
            , (HorizontalScrollView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (ImageView) bindings[10]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (Button) bindings[14]
            , (ConstraintLayout) bindings[5]
        );
        // listLayout is a superclass field; clearing its plain tag leaves the keyed
        // R.id.dataBinding tag, set on the next line, untouched.
        this.listLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers are told that no variable was taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
