/*
 * Profile binding that maps fifteen view ids but extends PlainBaseBinding, passing only the root
 * upward, so none of the mapped views is reachable through a field. After clearing the root
 * ConstraintLayout's tag it stores itself on the root and requests a rebind; executeBindings only
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class ProfileBinding2 extends PlainBaseBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.profile_pic, 1);
    viewIdMap.put(R.id.view2, 2);
    viewIdMap.put(R.id.log_out, 3);
    viewIdMap.put(R.id.date, 4);
    viewIdMap.put(R.id.name4, 5);
    viewIdMap.put(R.id.imageView3, 6);
    viewIdMap.put(R.id.name1, 7);
    viewIdMap.put(R.id.name, 8);
    viewIdMap.put(R.id.imageView5, 9);
    viewIdMap.put(R.id.imageView4, 10);
    viewIdMap.put(R.id.name2, 11);
    viewIdMap.put(R.id.phno, 12);
    viewIdMap.put(R.id.check_update, 13);
    viewIdMap.put(R.id.version_name, 14);
    viewIdMap.put(R.id.button, 15);
  }

  /**
   * Size 16 is the root in slot 0 plus the fifteen ids numbered 1 to 15 in viewIdMap.
   */
  public ProfileBinding2(View root) {
    // collects the layout's views, indexed as in viewIdMap
    this(root, ViewDataBinding.mapBindings(null, root, 16, null, viewIdMap));
  }

  private ProfileBinding2(View root, Object[] bindings) {
    super(null, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 0 is the root ConstraintLayout, whose tag is cleared just before the binding is stored
    // under R.id.dataBinding.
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
    // Reports every variable id as unhandled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
