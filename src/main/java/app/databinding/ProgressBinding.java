/*
 * Binding for a progress layout that finds two views by id and passes only the ProgressBar to
 * ContentViewBinding; the textView29 view is collected but not kept. It tags the root with itself
 * and schedules a rebind, and executeBindings does nothing beyond clearing dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class ProgressBinding extends ContentViewBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.textView29, 1);
    viewIdMap.put(R.id.progressBar, 2);
  }

  /**
   * Size 3 holds the root in slot 0, textView29 in slot 1 and progressBar in slot 2.
   */
  public ProgressBinding(View root) {
    // collects the layout's views, indexed as in viewIdMap
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
  }

  private ProgressBinding(View root, Object[] bindings) {
    super(null, root
        , (ProgressBar) bindings[2]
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false, so no variable id is reported as set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
