/*
 * Base binding for a layout with a ConstraintLayout, a title TextView and a RecyclerView, with an
 * inflate helper for fragment_race_approval.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase2 extends ViewDataBinding {
  public RecyclerBindingBase2(Object _bindingComponent, View _root,
      @NonNull ConstraintLayout constraint, @NonNull TextView tittle, @NonNull RecyclerView result) {
    super(_bindingComponent, _root, 0);
    this.constraintRoot = constraint;
    // The tittle argument becomes titleText and result becomes recyclerView.
    this.titleText = tittle;
    this.recyclerView = result;
  }

  public static final int layoutId = 0;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Inflates fragment_race_approval with the default binding component. The concrete class
   * returned is the one DataBindingUtil maps to that layout.
   */
  public static RecyclerBindingBase2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_race_approval, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
