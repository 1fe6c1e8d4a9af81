/*
 * Concrete points table binding. The constructor gathers eleven views by id, passes nine to
 * PointsBaseBinding, clears the root's tag, stores itself on the root and requests a rebind.
 * Nothing is bound, so executeBindings only clears dirtyFlags and hasPendingBindings reports
 * whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;

public final class PointsTableBinding extends PointsBaseBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    // Slots 6 and 7 (table_layout and text_layout_point_border) are collected by mapBindings but
    // handed to no field.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.radio_group, 1);
    viewIdMap.put(R.id.radio_table, 2);
    viewIdMap.put(R.id.radio_category, 3);
    viewIdMap.put(R.id.cat_radio_group_view, 4);
    viewIdMap.put(R.id.cat_radio_group, 5);
    viewIdMap.put(R.id.table_layout, 6);
    viewIdMap.put(R.id.text_layout_point_border, 7);
    viewIdMap.put(R.id.text_layout_point, 8);
    viewIdMap.put(R.id.auto_fill_switch, 9);
    viewIdMap.put(R.id.points_table_recycle, 10);
    viewIdMap.put(R.id.submit, 11);
  }

  /**
   * Size 12 is the root in slot 0 plus the eleven mapped ids.
   */
  public PointsTableBinding(View root) {
    // collects the layout's views, indexed as in viewIdMap
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIdMap));
  }

  private PointsTableBinding(View root, Object[] bindings) {
    // Field names and ids cross here: radioGroup gets slot 5 (cat_radio_group) and catRadioGroup
    // gets slot 1 (radio_group); radioTable gets slot 3 (radio_category) and radioCategory gets
    // slot 2 (radio_table).
    super(null, root
        , (SwitchMaterial) bindings[9]
        , (RadioGroup) bindings[5]
        , (HorizontalScrollView) bindings[4]
        , (RecyclerView) bindings[10]
        , (RadioButton) bindings[3]
        , (RadioGroup) bindings[1]
        , (RadioButton) bindings[2]
        , (Button) bindings[11]
        , (TextInputEditText) bindings[8]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
