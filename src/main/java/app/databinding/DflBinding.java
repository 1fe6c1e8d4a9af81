/*
 * Binds a layout holding a label, an input field and a button to the fields of
 * PasswordRowBindingBase. mapBindings fills four slots: the root at 0 and the mapped ids at 1 to
 * 3. The private constructor casts them in the order the base expects, registers this binding on
 * the root and marks it dirty. After that, executeBindings and invalidateAll toggle dirtyFlags
 * under a lock.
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

public final class DflBinding extends PasswordRowBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 follow these puts: textView22, then dfl_input, then button3.
    sViewsWithIds.put(R.id.textView22, 1);
    sViewsWithIds.put(R.id.dfl_input, 2);
    sViewsWithIds.put(R.id.button3, 3);
  }

  public long dirtyFlags = -1L;

  public DflBinding(View view) {
    // A count of 4 covers the root plus the three mapped ids.
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
  }

  private DflBinding(View view, Object[] bindings) {
    // The base takes the button first (slot 3), then the EditText (slot 2), then the TextView
    // (slot 1), so the order is the reverse of the slot order. A view of a different type in the
    // layout throws ClassCastException here.
    super(null, view, (Button) bindings[3], (EditText) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only the dirty flag is reset; no view is written.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A non-zero flag set before requestRebind makes the scheduled pass see pending work.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as handled, yet nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
