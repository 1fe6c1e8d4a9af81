/*
 * Binds the login layout to LoginBase's fields. mapBindings fills five slots: the root at 0 and
 * four mapped ids at 1 to 4. Slots 2 to 4 go to the base. Slot 1 and the root are only cast, so
 * their view types are checked. The constructor then tags the root with this binding and requests
 * a first rebind. The dirty flag is the only state the other methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LoginBinding3 extends LoginBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // textView21 maps to slot 1, login_image to slot 2, login_image_round to slot 3 and register
    // to slot 4.
    sViewsWithIds.put(R.id.textView21, 1);
    sViewsWithIds.put(R.id.login_image, 2);
    sViewsWithIds.put(R.id.login_image_round, 3);
    sViewsWithIds.put(R.id.register, 4);
  }

  public long dirtyFlags = -1L;

  public LoginBinding3(View view) {
    // A count of 5 is the root plus the four ids above.
    this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
  }

  private LoginBinding3(View view, Object[] bindings) {
    // The base's loginImage field receives slot 2, the view with id login_image.
    super(null, view, (TextView) bindings[2], (CircleImageView) bindings[3], (Button) bindings[4]);
    // views without a binding field are still type-checked
    TextView textView21 = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Marking the binding dirty here makes hasPendingBindings true until the first executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Executing writes nothing to the views and only resets the flag.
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
    // False tells callers that no variable id is known to this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
