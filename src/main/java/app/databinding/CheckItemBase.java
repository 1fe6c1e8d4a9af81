/*
 * Holds the typed views of a check item layout: a subclass maps the views, then passes the image
 * view and the card root to this constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBase extends ViewDataBinding {

  public static final int layoutId = 0;

  public final AppCompatImageView checkIcon;

  public final CardView rootView;

  public CheckItemBase(Object object, View view, AppCompatImageView checkIcon,
      CardView rootView) {
    // Zero is the count of observed local fields, so no field listeners are registered.
    super(object, view, 0);
    this.checkIcon = checkIcon;
    this.rootView = rootView;
  }
}
