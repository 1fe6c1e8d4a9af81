/*
 * Maps a login form's views into slots and passes them, in the order ProfileEditBindingBase takes,
 * to build the binding. After the super call, it clears the root scroll view's tag, registers this
 * binding on the root view and calls invalidateAll. dirtyFlags is its own state: invalidateAll
 * sets it to 1, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LoginBinding2 extends ProfileEditBindingBase {
    /**
     * Nine ids fill slots 1 to 9. Slot 0 is the ScrollView root, which is passed to the base as
     * its seventh view argument.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.loginconstraint, 1);
        viewIdMap.put(R.id.login_name_layout, 2);
        viewIdMap.put(R.id.login_name, 3);
        viewIdMap.put(R.id.login_phno, 4);
        viewIdMap.put(R.id.PGB, 5);
        viewIdMap.put(R.id.register, 6);
        viewIdMap.put(R.id.login_different, 7);
        viewIdMap.put(R.id.login_image, 8);
        viewIdMap.put(R.id.login_image_round, 9);
    }

    public LoginBinding2(View rootView) {
        // Ten slots, one past the highest mapped slot, 9.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 10, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private LoginBinding2(View rootView, Object[] bindings) {
        // The two MaterialButtons, slot 7 then slot 6, have the same type. Swapping them would
        // compile and wire each field to the other button.
        super(null, rootView, ((ContentLoadingProgressBar)bindings[5]), ((MaterialButton)bindings[7]), ((TextView)bindings[8]), ((CircleImageView)bindings[9]), ((TextInputEditText)bindings[3]), ((EditText)bindings[4]), ((ScrollView)bindings[0]), ((MaterialButton)bindings[6]));
        this.dirtyFlags = -1L;
        this.scrollView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
