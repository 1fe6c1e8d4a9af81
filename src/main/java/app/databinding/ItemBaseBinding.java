/*
 * Abstract list-item binding that keeps eight views as final fields: four text views, three image
 * views and a linear layout, each set once by the constructor from what a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final TextView titleText;

  public final ImageView imageView;

  public final ImageView iconView;

  public final TextView nameText;

  public final LinearLayout itemLayout;

  public final ImageView arrowView;

  public final TextView subtitleText;

  public final TextView detailText;

  static {
    ZERO = 0;
  }

  /**
   * Subclasses must pass views in this parameter order; each argument is stored as given, so a
   * null view becomes a null field.
   */
  public ItemBaseBinding(Object _bindingComponent, View _root, TextView titleText,
      ImageView imageView, ImageView iconView, TextView nameText, LinearLayout itemLayout,
      ImageView arrowView, TextView subtitleText, TextView detailText) {
    // The 0 registers no observable local fields with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.imageView = imageView;
    this.iconView = iconView;
    this.nameText = nameText;
    this.itemLayout = itemLayout;
    this.arrowView = arrowView;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
