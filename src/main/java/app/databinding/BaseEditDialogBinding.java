/*
 * Keeps the views of an edit dialog: a cancel button, a confirm button, a message text and an
 * input field, each fixed when the subclass is constructed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEditDialogBinding extends ViewDataBinding {
  public final android.widget.Button cancelButton;
  public final android.widget.Button confirmButton;
  public final android.widget.TextView messageText;
  public final android.widget.EditText inputText;

  public BaseEditDialogBinding(Object bindingComponent, View root, android.widget.Button cancelButton, android.widget.Button confirmButton, android.widget.TextView messageText, android.widget.EditText inputText) {
    // Zero observable fields are tracked by this binding.
    super(bindingComponent,root,0);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.inputText = inputText;
  }
}
