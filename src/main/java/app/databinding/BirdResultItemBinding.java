/*
 * Binds a race result card: mapBindings fills an 11-slot array from the inflated tree using the id
 * table below, and the private constructor casts each slot for the base class. Afterwards only a
 * dirty flag is tracked: invalidateAll sets it and asks for a rebind, and executeBindings clears
 * it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>
 * This class represents an item of result
 *</p>
 */
public final class BirdResultItemBinding
        extends BaseRaceResultBinding {
  /**
   * Read by mapBindings to put the view with each id into the given slot, here 1 to 10.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * -1 sets every bit, so hasPendingBindings reports pending work from the start. The constructor's invalidateAll call
   * replaces it with 1.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.lay, 1);
    sViewsWithIds.put(R.id.num, 2);
    sViewsWithIds.put(R.id.distance, 3);
    sViewsWithIds.put(R.id.user_image, 4);
    sViewsWithIds.put(R.id.user_name, 5);
    sViewsWithIds.put(R.id.velocity, 6);
    sViewsWithIds.put(R.id.time, 7);
    sViewsWithIds.put(R.id.bird_status, 8);
    sViewsWithIds.put(R.id.club_name, 9);
    sViewsWithIds.put(R.id.category, 10);
  }

  public BirdResultItemBinding(View root) {
    // The count 11 must exceed the largest slot, 10; an id mapped to slot 11 would need 12.
    this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
  }

  private BirdResultItemBinding(View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so the first is
    // slot 8 (bird_status); a view of another type at a mapped id throws ClassCastException here.
    super(null, root
      , (ImageView) bindings[8], (CardView) bindings[0], (TextView) bindings[10], (TextView) bindings[9]
      , (TextView) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[7]
      , (CircleImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    this.cardBorder.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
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
    // The flag is set before requestRebind runs, so requestRebind already sees the binding as dirty.
    synchronized (this) {
      dirtyFlags = 1L;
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
