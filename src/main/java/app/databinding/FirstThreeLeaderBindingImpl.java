/*
 * Concrete binding for the three-place leader panel. It maps 24 view ids plus the root into a
 * 25-slot array and passes 19 of those slots to BaseFirstThreeLeaderBinding. The card and letter
 * ids take slots but get no field. It binds no data, and it reports every variable as not set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FirstThreeLeaderBindingImpl extends BaseFirstThreeLeaderBinding {


    public long mDirtyFlags = -1L;

    /**
     * Example: R.id.dist1 sits in slot 16, which the constructor passes as distance1; R.id.name2
     * sits in slot 5 and becomes name2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.silver_layout, 1);
        viewIdMap.put(R.id.card_silver, 2);
        viewIdMap.put(R.id.image_silver, 3);
        viewIdMap.put(R.id.second_letter, 4);
        viewIdMap.put(R.id.name2, 5);
        viewIdMap.put(R.id.speed2, 6);
        viewIdMap.put(R.id.time2, 7);
        viewIdMap.put(R.id.dist2, 8);
        viewIdMap.put(R.id.gold_layout, 9);
        viewIdMap.put(R.id.card_gold, 10);
        viewIdMap.put(R.id.image_gold, 11);
        viewIdMap.put(R.id.first_letter, 12);
        viewIdMap.put(R.id.name1, 13);
        viewIdMap.put(R.id.speed1, 14);
        viewIdMap.put(R.id.time1, 15);
        viewIdMap.put(R.id.dist1, 16);
        viewIdMap.put(R.id.bronze_layout, 17);
        viewIdMap.put(R.id.card_bronze, 18);
        viewIdMap.put(R.id.image_bronze, 19);
        viewIdMap.put(R.id.third_letter, 20);
        viewIdMap.put(R.id.name3, 21);
        viewIdMap.put(R.id.speed3, 22);
        viewIdMap.put(R.id.time3, 23);
        viewIdMap.put(R.id.dist3, 24);
    }

    public FirstThreeLeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 25, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private FirstThreeLeaderBindingImpl(View root, Object[] bindings) {
        // Slot 0 goes in as rootLayout, so the next line clears its tag through that field instead
        // of through a local cast.
        super((Object) null, root, (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[0], (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[24], (ConstraintLayout) bindings[9], (CircleImageView) bindings[19], (CircleImageView) bindings[11], (CircleImageView) bindings[3], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[21], (ConstraintLayout) bindings[1], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[22], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[23]);
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers that no variable was set; the other bindings
        // in this package return true here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Change events are ignored, so after construction nothing marks this binding dirty except
        // invalidateAll.
        return false;
    }
}
