/*
 * Base binding for a card layout; its constructor stores a root ConstraintLayout, three TextViews
 * and an ImageView in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
  public CardBindingBase(Object _bindingComponent, View _root,
      @NonNull ConstraintLayout root, @NonNull TextView title, @NonNull TextView date,
      @NonNull ImageView iconImage, @NonNull TextView desc) {
    // 0 observable local fields, so this binding watches nothing for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = root;
    // The title, date and desc arguments land in firstText, secondText and thirdText, in that
    // order.
    this.firstText = title;
    this.secondText = date;
    this.iconImage = iconImage;
    this.thirdText = desc;
  }

  public static final int layoutId = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView thirdText;
}
