/*
 * Binds a user-pick screen from a five-slot array. The back image, OK button and user recycler go
 * to BaseUserSelectBinding, and the title text in slot 2 is only cast. One dirty flag is kept; no
 * variables or fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class UserSelectBinding2 extends BaseUserSelectBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_pressed, 1);
        sViewsWithIds.put(R.id.textView7, 2);
        sViewsWithIds.put(R.id.ok, 3);
        sViewsWithIds.put(R.id.user_selectable_recycle_view, 4);
    }

    public long mDirtyFlags = -1L;

    public UserSelectBinding2(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private UserSelectBinding2(View root, Object[] bindings) {
        // Arguments skip slot 2: the back image is slot 1, the OK button slot 3 and the recycler
        // slot 4, matching the ids registered above.
        super(null, root
            , (ImageView) bindings[1]
            , (Button) bindings[3]
            , (RecyclerView) bindings[4]
        );
        // This cast only checks the view type.
        TextView titleView = ((TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The constructor's last step marks the flag and requests a rebind; executeBindings later
        // just clears the flag, since no expression is bound.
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
            // Any nonzero flag, including the initial -1 or 0x1, reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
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
