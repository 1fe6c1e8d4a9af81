/*
 * Binds the race birds screen, with its empty text, bird list, add button and user search field:
 * mapBindings fills a 6-slot array from the ids below and the constructor hands all six slots,
 * root layout included, to BaseFendaVelBinding. A dirty flag is the only state; invalidateAll sets
 * it and asks for a rebind, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.racemanager.R;

/**
 *<p>
 * It represents the list of birds in the race and the user search
 *</p>
 */
public final class RaceBirdsBinding2
        extends BaseFendaVelBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.no_birds_text, 1);
    sViewsWithIds.put(R.id.raceBirdsRecycleView, 2);
    sViewsWithIds.put(R.id.raceBirdsAdd, 3);
    sViewsWithIds.put(R.id.race_birds_user_search_layout, 4);
    sViewsWithIds.put(R.id.race_birds_user_search, 5);
  }

  public RaceBirdsBinding2(View root) {
    // 6 is one more than the largest slot, 5.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private RaceBirdsBinding2(View root, Object[] bindings) {
    // Slot 0 is passed to the base class as well as having its tag cleared; the search input is
    // slot 5 and its layout slot 4, passed in that order.
    super(null, root
      , (ConstraintLayout) bindings[0], (TextView) bindings[1], (Button) bindings[3]
      , (RecyclerView) bindings[2], (MaterialAutoCompleteTextView) bindings[5], (TextInputLayout) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
