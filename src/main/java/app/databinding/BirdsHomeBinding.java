/*
 * Concrete binding for the birds home layout. The constructor finds the layout's views by id
 * through mapBindings, hands three of them to BirdsHomeBaseBinding, tags the root with itself and
 * schedules a rebind. No expressions are bound, so executeBindings only clears dirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class BirdsHomeBinding extends BirdsHomeBaseBinding {
  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
   * so ids start at 1.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * -1 sets all bits, so hasPendingBindings stays true until executeBindings runs.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.birdsHomeRecycleView, 1);
    viewIdMap.put(R.id.birdsHomeAdd, 2);
    viewIdMap.put(R.id.no_bird_message, 3);
  }

  public BirdsHomeBinding(View root) {
    // collects the layout's views, indexed as in viewIdMap
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
  }

  private BirdsHomeBinding(View root, Object[] bindings) {
    // Slots follow viewIdMap: 2 is birdsHomeAdd, 3 is no_bird_message and 1 is
    // birdsHomeRecycleView, reordered here to match the base constructor's parameters.
    super(root, (Button) bindings[2],
        (TextView) bindings[3], (RecyclerView) bindings[1], null
        );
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
        // Nonzero, so hasPendingBindings still reports pending work. requestRebind runs after the lock is released.
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
