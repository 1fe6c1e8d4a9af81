/*
 * Binding for the result entry form. The constructor gathers twenty-two views by id, passes
 * fourteen of them with the root to ProfileFormBaseBinding, clears the scroll view's tag, stores
 * itself on the root and requests a rebind. The views include text inputs for club, race,
 * category, location, bird totals, points and velocity, plus two images, a switch and a report
 * button. executeBindings only clears dirtyFlags, and hasPendingBindings reports whether that has
 * happened.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;

public final class ResultEntryBinding extends ProfileFormBaseBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    // Each input id takes an even slot and its _lay id the odd slot just before it; only the even
    // slots 2 to 18, plus 19 to 22, reach the base constructor.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.result_club_name_lay, 1);
    viewIdMap.put(R.id.result_club_name, 2);
    viewIdMap.put(R.id.result_race_name_lay, 3);
    viewIdMap.put(R.id.result_race_name, 4);
    viewIdMap.put(R.id.result_cat_name_lay, 5);
    viewIdMap.put(R.id.result_cat_name, 6);
    viewIdMap.put(R.id.result_location_lay, 7);
    viewIdMap.put(R.id.result_location, 8);
    viewIdMap.put(R.id.result_time_taken_unit_lay, 9);
    viewIdMap.put(R.id.result_time_taken_unit, 10);
    viewIdMap.put(R.id.result_total_birds_lay, 11);
    viewIdMap.put(R.id.result_total_birds, 12);
    viewIdMap.put(R.id.result_total_result_lay, 13);
    viewIdMap.put(R.id.result_total_result, 14);
    viewIdMap.put(R.id.result_points_lay, 15);
    viewIdMap.put(R.id.result_points, 16);
    viewIdMap.put(R.id.result_velocity_decimal_lay, 17);
    viewIdMap.put(R.id.result_velocity_decimal, 18);
    viewIdMap.put(R.id.result_club_image, 19);
    viewIdMap.put(R.id.start_report_generation, 20);
    viewIdMap.put(R.id.result_edit_image, 21);
    viewIdMap.put(R.id.result_bird_ring_option, 22);
  }

  public ResultEntryBinding(View root) {
    // collects the layout's views, indexed as in viewIdMap
    this(root, mapBindings(null, root, 23, null, viewIdMap));
  }

  private ResultEntryBinding(View root, Object[] bindings) {
    // Slot 0, the root, is cast to NestedScrollView, and slot 10, result_time_taken_unit, to a
    // plain EditText while the other inputs are TextInputEditText; a layout using other types
    // would throw ClassCastException here.
    super(null, root, (SwitchCompat) bindings[22], (TextInputEditText) bindings[6],
        (ImageView) bindings[19], (TextInputEditText) bindings[2], (ImageButton) bindings[21],
        (TextInputEditText) bindings[8], (TextInputEditText) bindings[16],
        (TextInputEditText) bindings[4], (NestedScrollView) bindings[0], (EditText) bindings[10],
        (TextInputEditText) bindings[12], (TextInputEditText) bindings[14],
        (TextInputEditText) bindings[18], (Button) bindings[20]);
    // Clears the tag of the base class's scrollView field before the binding is stored on root.
    this.scrollView.setTag(null);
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
        // Returns true for any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
