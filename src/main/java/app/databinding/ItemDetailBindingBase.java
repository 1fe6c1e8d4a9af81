/*
 * Holds ten views of a detail card, nine texts and one CardView, as final fields set once from
 * constructor arguments; there is no binding logic here, so a subclass must find the views and
 * pass them in this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 *<p>
 *It represent a detailed item
 *</p>
 */
public abstract class ItemDetailBindingBase
        extends ViewDataBinding {
  public static final int DEFAULT_VARIABLE_ID = 0;

  // views declaration
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView dateText;
  public final TextView timeText;
  public final TextView locationText;
  public final TextView statusText;
  public final TextView countText;
  public final CardView cardView;
  public final TextView footerText;
  public final TextView actionText;

  /**
   * Parameters are positional and mostly TextView, so swapping two text arguments compiles but
   * binds the wrong views.
   */
  public ItemDetailBindingBase(Object bindingComponent, View root
      , TextView titleText, TextView subtitleText, TextView dateText
      , TextView timeText, TextView locationText, TextView statusText, TextView countText
      , CardView cardView, TextView footerText, TextView actionText) {
    // A local field count of 0 means no observable fields are tracked for change callbacks.
    super(bindingComponent, root, 0);

    // store views ref.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.statusText = statusText;
    this.countText = countText;
    this.cardView = cardView;
    this.footerText = footerText;
    this.actionText = actionText;
  }
}
