/*
 * Binds the year list layout to YearListBase. mapBindings fills two slots, the root at 0 and the
 * RecyclerView at 1. The constructor passes the RecyclerView to the base, casts and clears the
 * root, tags the view with this binding and requests a rebind. The dirty flag is the only state
 * the other methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class YearListBinding extends YearListBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // recycle_view_year_list is mapped to slot 1.
    sViewsWithIds.put(R.id.recycle_view_year_list, 1);
  }

  public long dirtyFlags = -1L;

  public YearListBinding(View view) {
    // 2 slots: the root plus one id.
    this(view, mapBindings(null, view, 2, null, sViewsWithIds));
  }

  private YearListBinding(View view, Object[] bindings) {
    // The cast is checked here, so a layout whose view at that id is not a RecyclerView fails at
    // construction.
    super(null, view, (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // The binding starts dirty, so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Executing only clears the flag and writes to no view.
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
      // Setting the flag to 1 before requestRebind leaves hasPendingBindings true until the pass
      // runs.
      dirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
