/*
 * Binding for a layout whose only captured view is its ConstraintLayout root, which is passed to
 * RootBaseBinding. The constructor then clears the tag on the inherited rootLayout field, tags the
 * root with itself and requests a rebind; executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class RootLayoutBinding extends RootBaseBinding {
  public long dirtyFlags = -1;

  public RootLayoutBinding(View root) {
    // With a count of 1 and no id map, mapBindings returns a one-slot array holding just the root.
    // It is read inline because nothing may run before the super call.
    super(null, root
        , (ConstraintLayout) mapBindings(null, root, 1, null, null)[0]
        );
    rootLayout.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
