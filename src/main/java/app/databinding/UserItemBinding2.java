/*
 * Binds a list item made of an image, a TextView and a checkbox to SelectableUserItemBinding.
 * mapBindings fills a 4-slot array, and the constructor passes all four slots, including the root
 * ConstraintLayout at slot 0, to the superclass. The rebind cycle binds no data: invalidateAll
 * sets mDirtyFlags to 1 and schedules a rebind, executeBindings clears the flag, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserItemBinding2 extends SelectableUserItemBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.user_image, 1);
        VIEW_IDS.put(R.id.user_name, 2);
        VIEW_IDS.put(R.id.checkBox, 3);
    }

    public long mDirtyFlags = -1L;

    public UserItemBinding2(View root) {
        this(root, mapBindings(null, root, 4, null, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS, with the root at 0.
    private UserItemBinding2(View root, Object[] bindings) {
        super(null, root, (CheckBox) bindings[3], (CircleImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        // Clears the tag through the inherited rootLayout field instead of through bindings[0].
        // This can only run after super(...) returns, because inherited fields are not available
        // before then.
        this.rootLayout.setTag(null);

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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id but keeps none, so setting a variable never changes
        // what executeBindings does.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
