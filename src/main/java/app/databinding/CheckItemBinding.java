/*
 * Binds a check item layout to typed fields. mapBindings fills a two-slot array with the root card
 * at slot 0 and the checkIcon view at slot 1. The private constructor casts the slots, hands them
 * to CheckItemBase, tags the root with this binding and marks it dirty so a rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class CheckItemBinding extends CheckItemBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with this id lands in slot 1 of the mapped array; slot 0 is always the root.
    sViewsWithIds.put(R.id.checkIcon, 1);
  }

  /**
   * -1 sets all 64 bits, so hasPendingBindings is true until the first executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public CheckItemBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
  }

  private CheckItemBinding(View view, Object[] bindings) {
    super(null, view, (AppCompatImageView) bindings[1], (CardView) bindings[0]);
    rootView.setTag(null);
    // Storing this under R.id.dataBinding lets the binding be found again from its root view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No view values are written here; resetting the flags is the whole pass, after which
      // hasPendingBindings returns false.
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // True reports any variable id as accepted, although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
