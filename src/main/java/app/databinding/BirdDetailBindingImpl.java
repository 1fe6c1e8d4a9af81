/*
 * Builds the bird-detail binding from an inflated view tree. A static table maps 18 view ids to
 * slots 1–18, mapBindings fills an array by that table, and the private constructor casts each
 * slot and passes it to BirdDetailBinding. The root is then tagged with this binding, and
 * invalidateAll schedules a first pass. mDirtyFlags tracks whether a pass is pending:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.chip.ChipGroup;

public final class BirdDetailBindingImpl extends BirdDetailBinding  {

    /**
     * Filled once by the static block below and shared by every instance. A slot renumbered here
     * needs the matching index change in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so the object counts as having pending bindings even before the
     * constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    // View ids and their slots in the bindings array
    static {
        sViewsWithIds.put(com.dranolix.racemanager.R.id.no_data, 1);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.request_layout, 2);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.cat_chip_group_scroll, 3);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.cat_chip_group, 4);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.status, 5);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.velocity, 6);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.time_taken, 7);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.distance, 8);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.image, 9);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.reapprove, 10);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.image_number, 11);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.multi_image, 12);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.arrow_left, 13);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.arrow_right, 14);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.upload_status, 15);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.upload_status_button, 16);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.enter_bird_details, 17);
        sViewsWithIds.put(com.dranolix.racemanager.R.id.bird_info, 18);
    }

    public BirdDetailBindingImpl(View root) {
        // 19 slots cover indexes 0..18, which spans every slot read below.
        this(root, mapBindings(null, root, 19, null, sViewsWithIds));
    }

    private BirdDetailBindingImpl(View root, Object[] bindings) {

        // Arguments follow BirdDetailBinding's alphabetical parameter order, so slot numbers jump:
        // 13, 14, 18, 4 and so on. multiImage takes slot 12.
        super(null, root
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[14]
            , (TextView) bindings[18]
            , (ChipGroup) bindings[4]
            , (HorizontalScrollView) bindings[3]
            , (TextView) bindings[8]
            , (Button) bindings[17]
            , (PhotoView) bindings[9]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[1]
            , (Button) bindings[10]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (Button) bindings[16]
            , (TextView) bindings[6]
        );
        // multiImage holds the slot-12 view; it is only read once super() has assigned it.
        multiImage.setTag(null);


        // Registers this object on the root, so data-binding lookups on that view return it.
        root.setTag(com.dranolix.racemanager.R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The pass only resets the flag under the lock and updates no view, so hasPendingBindings
        // turns false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }




    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // object's lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change requests a rebind.
        return false;
    }
}
