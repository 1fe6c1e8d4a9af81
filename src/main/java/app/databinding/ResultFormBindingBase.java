/*
 * Holds the report form's views as final fields: the club, race, category and location inputs, the
 * count, point, time unit and velocity decimal inputs, a ring option switch and the generate
 * button. The constructor stores each argument once, and inflate builds a binding for the
 * fragment_result_report layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * <p>
 * It represents the form used to generate the race result report
 *</p>
 */
public abstract class ResultFormBindingBase
        extends ViewDataBinding {
  public static final int DEFAULT_VARIABLE_ID = 0;

  // views declaration
  public final TextInputEditText category;
  public final TextInputEditText clubName;
  public final TextInputLayout clubNameHeader;
  public final Button generateReport;
  public final TextInputEditText nosResult;
  public final TextInputEditText point;
  public final TextInputLayout pointLayout;
  public final TextInputEditText raceLocation;
  public final TextInputEditText raceName;
  public final SwitchCompat resultBirdRingOption;
  public final TextInputEditText timeTakenUnit;
  public final TextInputEditText totalBirds;
  public final TextInputEditText velocityDecimal;

  /**
   * Thirteen positional parameters in alphabetical order of field name, most of them
   * TextInputEditText, so swapping two compiles but binds the wrong inputs.
   */
  public ResultFormBindingBase(Object bindingComponent, View root
      , TextInputEditText category, TextInputEditText clubName, TextInputLayout clubNameHeader
      , Button generateReport, TextInputEditText nosResult, TextInputEditText point
      , TextInputLayout pointLayout, TextInputEditText raceLocation, TextInputEditText raceName
      , SwitchCompat resultBirdRingOption, TextInputEditText timeTakenUnit, TextInputEditText totalBirds
      , TextInputEditText velocityDecimal) {
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);

    // store views ref.
    this.category = category;
    this.clubName = clubName;
    this.clubNameHeader = clubNameHeader;
    this.generateReport = generateReport;
    this.nosResult = nosResult;
    this.point = point;
    this.pointLayout = pointLayout;
    this.raceLocation = raceLocation;
    this.raceName = raceName;
    this.resultBirdRingOption = resultBirdRingOption;
    this.timeTakenUnit = timeTakenUnit;
    this.totalBirds = totalBirds;
    this.velocityDecimal = velocityDecimal;
  }

  /**
   * Delegates to inflateInternal with no binding component; the result is cast to this type, so
   * the layout must map to a subclass of it or a ClassCastException follows.
   */
  public static ResultFormBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_result_report, root, attachToRoot, null);
  }
}
