package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 *<p>
 *The password view with an input, a description and an action button
 *</p>
 */
public abstract class PasswordRowBindingBase
        extends ViewDataBinding {
  // views declaration
  public final Button actionButton;
  public final EditText passwordInput;
  public final TextView descriptionText;

  /**
   * Button and EditText both extend TextView, so either could be passed as descriptionText without
   * a compile error. Keep this order.
   */
  public PasswordRowBindingBase(Object bindingComponent, View root
      , Button actionButton, EditText passwordInput, TextView descriptionText) {
    // Passes 0 as the local field count.
    super(bindingComponent, root, 0);

    // store views ref.
    this.actionButton = actionButton;
    this.passwordInput = passwordInput;
    this.descriptionText = descriptionText;
  }
}
