/*
 * Binds a user row to ParticipantBinding. mapBindings fills seven slots, 0 for the outer
 * ConstraintLayout and 1 to 6 from the id table, and the constructor passes the typed views to the
 * base. A dirty flag tracks pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. No variables or observable fields are bound.
 */
package app.databinding;

import android.view.View;

import com.dranolix.racemanager.R;

public final class UserItemBinding extends ParticipantBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adminclick, 1);
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.phno, 4);
        sViewsWithIds.put(R.id.admin_text, 5);
        sViewsWithIds.put(R.id.location, 6);
    }

    public long mDirtyFlags = -1L;

    public UserItemBinding(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private UserItemBinding(View root, Object[] bindings) {
        // The order follows ParticipantBinding's constructor: admin_text (slot 5), the adminclick
        // ConstraintLayout (1), location (6), phno (4), user_image (2), user_name (3).
        super( null, root
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
            }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 1L;
            }
            requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id yields true, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
