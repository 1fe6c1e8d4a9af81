/*
 * Keeps the views of a user-pick screen: a back image, an OK button and the recycler of selectable
 * users, all set once by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseUserSelectBinding extends ViewDataBinding {
  public final android.widget.ImageView backPressedView;
  public final android.widget.Button okButton;
  public final androidx.recyclerview.widget.RecyclerView userSelectRecyclerView;

  public BaseUserSelectBinding(Object bindingComponent, View root, android.widget.ImageView backPressedView, android.widget.Button okButton, androidx.recyclerview.widget.RecyclerView userSelectRecyclerView) {
    // Zero observable fields are tracked.
    super(bindingComponent,root,0);
    this.backPressedView = backPressedView;
    this.okButton = okButton;
    this.userSelectRecyclerView = userSelectRecyclerView;
  }
}
