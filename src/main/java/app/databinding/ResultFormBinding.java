/*
 * Binds the race result report form: mapBindings fills a 14-slot array from the 13 ids below, and
 * the constructor hands every slot from 1 to 13 to ResultFormBindingBase, clearing the tag on slot
 * 0's ScrollView. Only a dirty flag is kept afterwards; invalidateAll sets it and asks for a
 * rebind, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.racemanager.R;

/**
 *<p>
 * The form used to generate the race result report
 *</p>
 */
public final class ResultFormBinding
        extends ResultFormBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // Slots run from club_name_header at 1 to generate_report at 13.
    sViewsWithIds.put(R.id.club_name_header, 1);
    sViewsWithIds.put(R.id.club_name, 2);
    sViewsWithIds.put(R.id.race_name, 3);
    sViewsWithIds.put(R.id.category, 4);
    sViewsWithIds.put(R.id.race_location, 5);
    sViewsWithIds.put(R.id.time_taken_unit, 6);
    sViewsWithIds.put(R.id.result_bird_ring_option, 7);
    sViewsWithIds.put(R.id.total_birds, 8);
    sViewsWithIds.put(R.id.nos_result, 9);
    sViewsWithIds.put(R.id.point_layout, 10);
    sViewsWithIds.put(R.id.point, 11);
    sViewsWithIds.put(R.id.velocity_decimal, 12);
    sViewsWithIds.put(R.id.generate_report, 13);
  }

  public ResultFormBinding(View root) {
    // 14 is one more than the largest slot, 13.
    this(root, mapBindings(null, root, 14, null, sViewsWithIds));
  }

  private ResultFormBinding(View root, Object[] bindings) {
    // Arguments follow the base class's alphabetical parameter order: slot 4 (category) first,
    // then slots 2 and 1, and slot 13 (generate_report) fourth.
    super(null, root
      , (TextInputEditText) bindings[4], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]
      , (Button) bindings[13], (TextInputEditText) bindings[9], (TextInputEditText) bindings[11]
      , (TextInputLayout) bindings[10], (TextInputEditText) bindings[5], (TextInputEditText) bindings[3]
      , (SwitchCompat) bindings[7], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8]
      , (TextInputEditText) bindings[12]);
    ((ScrollView) bindings[0]).setTag(null);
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
        // Every variable id is reported as used, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
