/*
 * Builds a club card binding from a four-slot view array, in which the root CardView fills slot 0
 * and also serves as the card container. It keeps a single dirty flag and binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class ClubCardBinding extends BaseClubCardBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.club_icon, 1);
        sViewsWithIds.put(R.id.club_name_short, 2);
        sViewsWithIds.put(R.id.club_name_full, 3);
    }

    public long mDirtyFlags = -1L;

    public ClubCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private ClubCardBinding(View root, Object[] bindings) {
        // The card view is slot 0 (the root). The full name comes from slot 3 and the short name
        // from slot 2, matching the ids registered above.
        super(null, root
            , (ImageView) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        // Because the card is also the root, this clears the root's plain tag; the binding itself
        // goes under a separate keyed tag set on the next line.
        this.cardView.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
