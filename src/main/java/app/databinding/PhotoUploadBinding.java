/*
 * Binds the photo upload layout to PhotoUploadBase. mapBindings returns eight slots: the root at 0
 * and seven ids at 1 to 7. The private constructor reorders those slots into the base's parameter
 * order, registers this binding on the root and schedules a first rebind. The dirty flag is shared
 * between the constructor, executeBindings, hasPendingBindings and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dranolix.racemanager.R;

public final class PhotoUploadBinding extends PhotoUploadBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers come from these puts: date 1, time 2, loft_image 3, Location 4, PGB 5, send 6,
    // newPhoto 7.
    sViewsWithIds.put(R.id.date, 1);
    sViewsWithIds.put(R.id.time, 2);
    sViewsWithIds.put(R.id.loft_image, 3);
    sViewsWithIds.put(R.id.Location, 4);
    sViewsWithIds.put(R.id.PGB, 5);
    sViewsWithIds.put(R.id.send, 6);
    sViewsWithIds.put(R.id.newPhoto, 7);
  }

  public long dirtyFlags = -1L;

  public PhotoUploadBinding(View view) {
    // A count of 8 is the root plus seven ids, and it must grow if another id is added above.
    this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
  }

  private PhotoUploadBinding(View view, Object[] bindings) {
    // Each argument is picked by slot. Location is slot 4, PGB slot 5, date slot 1, loftImage slot
    // 3, newPhoto slot 7, send slot 6 and time slot 2. For example, the base's send field gets
    // bindings[6], not the view whose id was put sixth in layout order.
    super(null, view, (TextView) bindings[4], (ContentLoadingProgressBar) bindings[5],
        (TextView) bindings[1], (ImageView) bindings[3], (MaterialButton) bindings[7],
        (MaterialButton) bindings[6], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Dirty from construction, so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Resetting the flag is all that executing does.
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
    // Returns false for every variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
