/*
 * Binds a password dialog: mapBindings fills a 6-slot array from the five ids below, the
 * constructor hands four views to BaseEditDialogBinding and type checks the fifth, and a dirty
 * flag is all the state kept. invalidateAll sets the flag and asks for a rebind; executeBindings
 * clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

/**
 *<p>
 * The password input dialog data binding class.
 *</p>
 */
public final class PasswordDialogBinding
        extends BaseEditDialogBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to 1.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.password, 2);
    sViewsWithIds.put(R.id.confirm, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.auth, 5);
  }

  public PasswordDialogBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private PasswordDialogBinding(View root, Object[] bindings) {
    // The two buttons go first, slot 4 (cancel) before slot 3 (confirm), then slot 1 (description)
    // and slot 2 (password).
    super(null, root
      , (Button) bindings[4], (Button) bindings[3], (TextView) bindings[1], (EditText) bindings[2]);
    // the auth view has no field but is still type checked
    TextView authText = (TextView) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as not used.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
