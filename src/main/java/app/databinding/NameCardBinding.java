/*
 * Binding for a name card layout that locates its views by id yet passes only the root up to
 * PlainBaseBinding, so none of the mapped views is kept in a field. It tags the root with itself
 * and schedules a rebind, and its executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class NameCardBinding extends PlainBaseBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.name, 1);
    viewIdMap.put(R.id.cardView4, 2);
    viewIdMap.put(R.id.image, 3);
  }

  /**
   * Size 4 leaves slot 0 for the RelativeLayout root and slots 1 to 3 for name, cardView4 and
   * image.
   */
  public NameCardBinding(View root) {
    // collects the layout's views, indexed as in viewIdMap
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
  }

  private NameCardBinding(View root, Object[] bindings) {
    super(null, root);
    ((RelativeLayout) bindings[0]).setTag(null);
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
    // Returns false, reporting every variable id as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
