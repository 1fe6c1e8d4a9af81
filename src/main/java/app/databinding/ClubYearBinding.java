/*
 * Binds a club year card: mapBindings fills a 3-slot array from the two ids below plus a
 * ConstraintLayout in slot 0, and the constructor passes the text and the card to the base class.
 * Only a dirty flag is tracked afterwards; invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

/**
 * <p>
 *It contains a club year card with the club year text.
 * </p>
 */
public final class ClubYearBinding
        extends ClubYearBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Every bit starts set. The constructor's invalidateAll call sets this to 1.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.year_card, 1);
    sViewsWithIds.put(R.id.club_year, 2);
  }

  public ClubYearBinding(View root) {
    // 3 is one more than the largest slot, 2.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private ClubYearBinding(View root, Object[] bindings) {
    super(null, root
      , (TextView) bindings[2], (CardView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key so it can be found from the view
    // alone.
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
    // The flag is set before requestRebind runs.
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as used, though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
