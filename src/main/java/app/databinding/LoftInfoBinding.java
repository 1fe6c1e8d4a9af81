/*
 * Binds the loft information view: mapBindings fills a 6-slot array from the five ids below, the
 * constructor casts the slots into the base class's loft fields, and a dirty flag stands in for
 * binding work. invalidateAll sets the flag and asks for a rebind; executeBindings clears it and
 * writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

/**
 * <p>
 *It represents the loft information with its location, image and approval status
 *</p>
 */
public final class LoftInfoBinding
        extends LoftLocationBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.lat, 1);
    sViewsWithIds.put(R.id.lon, 2);
    sViewsWithIds.put(R.id.view_in_map, 3);
    sViewsWithIds.put(R.id.approval_status, 4);
    sViewsWithIds.put(R.id.loft_image, 5);
  }

  public LoftInfoBinding(View root) {
    // 6 is one more than the largest slot, 5 (loft_image).
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private LoftInfoBinding(View root, Object[] bindings) {
    // Arguments go in the base class's alphabetical parameter order: slot 4 (approval_status)
    // first and slot 3, the map button, last.
    super(null, root
      , (TextView) bindings[4], (TextView) bindings[1], (ImageView) bindings[5]
      , (TextView) bindings[2], (Button) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as not used.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
