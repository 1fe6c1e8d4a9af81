/*
 * Abstract data binding that holds three views of the birds home screen (an add button, a recycler
 * list and an empty-list message) for subclasses such as BirdsHomeBinding to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BirdsHomeBaseBinding extends ViewDataBinding {

  public final Button addButton;

  public final RecyclerView recycleView;

  public final TextView noBirdMessage;

  public BirdsHomeBaseBinding(View _root, Button addButton, TextView noBirdMessage,
      RecyclerView recycleView, Object _bindingComponent) {
    // The 0 registers no observable local fields with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.addButton = addButton;
    this.recycleView = recycleView;
    this.noBirdMessage = noBirdMessage;
  }
}
