/*
 * Binding for a time list layout with a FrameLayout root and one RecyclerView. It passes the
 * RecyclerView to RecyclerListBaseBinding, then clears the root's tag, stores itself on the root
 * and requests a rebind. With no bound expressions, executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class TimeListBinding extends RecyclerListBaseBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.time_recycle_view, 1);
  }

  /**
   * Size 2 holds the root FrameLayout in slot 0 and time_recycle_view in slot 1.
   */
  public TimeListBinding(View root) {
    // collects the layout's views, indexed as in viewIdMap
    this(root, mapBindings(null, root, 2, null, viewIdMap));
  }

  private TimeListBinding(View root, Object[] bindings) {
    super(null, root
        , (RecyclerView) bindings[1]
        );
    ((FrameLayout) bindings[0]).setTag(null);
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
