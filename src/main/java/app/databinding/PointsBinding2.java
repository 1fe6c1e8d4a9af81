/*
 * Binds a points row layout to UserItemBindingBase's fields. mapBindings fills seven slots: the
 * root at 0 and six mapped ids at 1 to 6. The root and slots 2 to 6 are handed to the base. Slot 1
 * is only cast, which checks its view type. The constructor then clears the root's tag, records
 * this binding on the view and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PointsBinding2 extends UserItemBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // admin_click takes slot 1, points_position 2, user_image_points 3, user_name_points 4,
    // phno_points 5 and total_points 6.
    sViewsWithIds.put(R.id.admin_click, 1);
    sViewsWithIds.put(R.id.points_position, 2);
    sViewsWithIds.put(R.id.user_image_points, 3);
    sViewsWithIds.put(R.id.user_name_points, 4);
    sViewsWithIds.put(R.id.phno_points, 5);
    sViewsWithIds.put(R.id.total_points, 6);
  }

  public long dirtyFlags = -1L;

  public PointsBinding2(View view) {
    // 7 slots: the root plus the six ids above.
    this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
  }

  private PointsBinding2(View view, Object[] bindings) {
    // Slot 0, the root ConstraintLayout, goes first. The rest are passed as slots 5, 2, 6, 3, 4,
    // so phno_points precedes points_position in the base's parameter list.
    super(null, view, (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[2],
        (TextView) bindings[6], (CircleImageView) bindings[3], (TextView) bindings[4]);
    // views without a binding field are still type-checked
    ConstraintLayout adminClick = (ConstraintLayout) bindings[1];
    // rootLayout is the root object passed from slot 0, so this clears the root's tag after
    // mapping.
    rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // dirtyFlags starts at -1 and is set to 1 here, non-zero either way until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Executing only resets the flag and changes no view.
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
      // Any non-zero value counts as pending, so 1 is enough to signal a rebind.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // False: no variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
