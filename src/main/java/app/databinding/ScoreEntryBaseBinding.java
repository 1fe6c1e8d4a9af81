/*
 * Abstract binding for a score entry layout that keeps twelve views as final fields: a radio
 * group, a horizontal scroll view, a point input, three edit texts with three labels, a title, a
 * subtitle and a constraint layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ScoreEntryBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final RadioGroup radioGroup;

  public final HorizontalScrollView scrollView;

  public final TextInputEditText pointText;

  public final TextView titleView;

  public final EditText firstEditText;

  public final EditText secondEditText;

  public final TextView subtitleView;

  public final ConstraintLayout rootLayout;

  public final EditText thirdEditText;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  static {
    ZERO = 0;
  }

  /**
   * Views are stored under the field of the same name, so subclasses choose which widget fills
   * each field only by argument position.
   */
  public ScoreEntryBaseBinding(Object _bindingComponent, View _root, RadioGroup radioGroup,
      HorizontalScrollView scrollView, TextInputEditText pointText, TextView titleView,
      EditText firstEditText, EditText secondEditText, TextView subtitleView,
      ConstraintLayout rootLayout, EditText thirdEditText, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel) {
    // The 0 means no observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.pointText = pointText;
    this.titleView = titleView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.thirdEditText = thirdEditText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }
}
