/*
 * Abstract binding for the points table screen that keeps nine views: two radio groups with two
 * radio buttons, a horizontal scroll view, a recycler, an auto-fill switch, a submit button and a
 * point input field. Its static inflate builds the binding for fragment_points_table through the
 * default data-binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PointsBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final SwitchMaterial autoFillSwitch;

  public final RadioGroup radioGroup;

  public final HorizontalScrollView catScrollView;

  public final RecyclerView pointsRecycleView;

  public final RadioButton radioTable;

  public final RadioGroup catRadioGroup;

  public final RadioButton radioCategory;

  public final Button submitButton;

  public final TextInputEditText pointText;

  static {
    ZERO = 0;
  }

  /**
   * Each argument is stored in the field of the same name, so subclasses decide which view becomes
   * which field purely by argument position.
   */
  public PointsBaseBinding(Object _bindingComponent, View _root, SwitchMaterial autoFillSwitch,
      RadioGroup radioGroup, HorizontalScrollView catScrollView,
      RecyclerView pointsRecycleView, RadioButton radioTable,
      RadioGroup catRadioGroup, RadioButton radioCategory, Button submitButton,
      TextInputEditText pointText) {
    super(_bindingComponent, _root, 0);
    this.autoFillSwitch = autoFillSwitch;
    this.radioGroup = radioGroup;
    this.catScrollView = catScrollView;
    this.pointsRecycleView = pointsRecycleView;
    this.radioTable = radioTable;
    this.catRadioGroup = catRadioGroup;
    this.radioCategory = radioCategory;
    this.submitButton = submitButton;
    this.pointText = pointText;
  }

  public static PointsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_points_table with the default component; the inflated view joins root only
    // when attachToRoot is true.
    return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_points_table, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
