/*
 * Binds the login layout. One tree walk fills slots for the root and four ids, and three of those
 * views go to the parent as typed fields. The binding then registers itself on the root and marks
 * itself dirty. Its rebind cycle only sets and clears dirtyFlags, and it reports every variable as
 * not handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.racemanager.R;

public final class LoginBinding extends LoginBindingBase {

    /**
     * The ids take slots 1 to 4, and slot 0 is the root, hence the 5 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_name_layout, 1);
        sViewsWithIds.put(R.id.login_name, 2);
        sViewsWithIds.put(R.id.register, 3);
        sViewsWithIds.put(R.id.different_pho, 4);
    }

    public LoginBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    /**
     * The parent order is differentPho, loginName, register, which is slots 4, 2 and 3; the name
     * layout in slot 1 is not passed.
     */
    private LoginBinding(View root, Object[] bindings) {
        super(null, root
                , (Button) bindings[4]
                , (TextInputEditText) bindings[2]
                , (Button) bindings[3]);
        TextInputLayout loginNameLayout = (TextInputLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Requires a LinearLayout root; the tag lets the binding be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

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
            this.dirtyFlags = 1;
        }
        requestRebind();

    }

    /**
     * Returns false for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
