/*
 * Concrete club list binding. The constructor gathers the layout's views by id, passes the
 * recycler and progress bar to ClubListBaseBinding, tags the root with itself and requests a first
 * rebind. With no bound expressions, executeBindings just clears dirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class ClubListBinding extends ClubListBaseBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.main_club_recycle, 1);
    viewIdMap.put(R.id.PGB, 2);
  }

  /**
   * Array size 3 is the root in slot 0 plus the two ids mapped in viewIdMap.
   */
  public ClubListBinding(View root) {
    // collects the layout's views, indexed as in viewIdMap
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
  }

  private ClubListBinding(View root, Object[] bindings) {
    // Slot 2 is R.id.PGB and slot 1 is main_club_recycle, matching the base constructor's order of
    // progress bar then recycler.
    super(null, root,
        (ContentLoadingProgressBar) bindings[2],
        (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0 keeps hasPendingBindings true until executeBindings. requestRebind is called outside the lock.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as accepted but stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
