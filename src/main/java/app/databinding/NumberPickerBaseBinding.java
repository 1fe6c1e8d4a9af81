/*
 * Abstract binding for a number picker layout that stores six views and exposes each of them a
 * second time under another field name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerBaseBinding extends ViewDataBinding {

  public final Button submitButton;

  public final EditText numberInput;

  public final TextView labelText;

  public final TextView unitText;

  public final NumberPicker numberPicker;

  public final TextView hintText;

  // number_picker's views under the names app.resultdetail.ResultDetailClickListener's year picker uses.
  public final TextView title, startLabel, endLabel;
  public final EditText secondaryPicker;
  public final NumberPicker picker;
  public final Button okButton;

  /**
   * numberPicker comes third in the parameters although it is declared fifth among the fields;
   * subclasses must follow the parameter order.
   */
  public NumberPickerBaseBinding(View _root, Button submitButton, EditText numberInput,
      NumberPicker numberPicker, TextView labelText, TextView unitText, TextView hintText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.numberInput = numberInput;
    this.labelText = labelText;
    this.unitText = unitText;
    this.numberPicker = numberPicker;
    this.hintText = hintText;
    // Each alias holds the same object as its partner (title is hintText, startLabel is unitText,
    // endLabel is labelText), so a change made through either name affects one widget.
    this.title = hintText;
    this.startLabel = unitText;
    this.endLabel = labelText;
    this.secondaryPicker = numberInput;
    this.picker = numberPicker;
    this.okButton = submitButton;
  }
}
