/*
 * Base binding holding one TextView and one Button, stored by the constructor as titleText and
 * actionButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {
  public SimpleBindingBase(Object _bindingComponent, View _root,
      @NonNull TextView textView, @NonNull Button button) {
    // 0 observable local fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.titleText = textView;
    this.actionButton = button;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;
}
