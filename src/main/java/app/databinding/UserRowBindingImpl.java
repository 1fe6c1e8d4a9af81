/*
 * Binds a user row layout to ProfileBindingBase2. Eight ids map to slots 1–8, mapBindings fills a
 * nine-slot array, and the constructor casts slots into the base constructor's order. The root
 * ConstraintLayout in slot 0 is passed as one of the views. Tagging the root and calling
 * invalidateAll follow, and the pass they schedule only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserRowBindingImpl extends ProfileBindingBase2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // View ids and their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.distance, 1);
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.velocity, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.num, 6);
        sViewsWithIds.put(R.id.bird_status, 7);
        sViewsWithIds.put(R.id.not_completed, 8);
    }

    public UserRowBindingImpl(View root) {
        // Nine slots span indexes 0–8.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private UserRowBindingImpl(View root, Object[] bindings) {

        // Slot 0, the root, is passed as a ConstraintLayout argument and then has its tag cleared
        // just after. The other arguments run 7, 1, 6, 5, 2, 3, 4.
        super(null, root
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);


        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }




    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and its value discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never ask for a rebind.
        return false;
    }
}
