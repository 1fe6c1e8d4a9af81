/*
 * Holds an EditText, a NumberPicker and a start button as final fields for a binding subclass to
 * fill.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerBase extends ViewDataBinding {

  public static final int layoutId = 0;

  public final EditText input;

  public final android.widget.NumberPicker picker;

  public final Button startRace;

  /**
   * The parameter order differs from the other bases here: the view comes first and the binding
   * component last, so callers must pass their arguments in that order.
   */
  public NumberPickerBase(View view, Button startRace, EditText input,
      android.widget.NumberPicker picker, Object object) {
    super(object, view, 0);
    this.input = input;
    this.picker = picker;
    this.startRace = startRace;
  }
}
