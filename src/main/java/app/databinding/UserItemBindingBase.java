/*
 * Holds the views of a user row (layout, number, distance, time, image and velocity) as final
 * fields set once by the constructor; a subclass finds the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>
 * It represent the user item view
 *</p>
 */
public abstract class UserItemBindingBase
        extends ViewDataBinding {
  // views declaration
  public final ConstraintLayout rootLayout;
  public final TextView numberText;
  public final TextView distanceText;
  public final TextView timeText;
  public final CircleImageView userImage;
  public final TextView velocityText;

  /**
   * Positional parameters, four of them TextView; swapping two still compiles but binds the wrong
   * views.
   */
  public UserItemBindingBase(Object bindingComponent, View root
      , ConstraintLayout rootLayout, TextView numberText, TextView distanceText
      , TextView timeText, CircleImageView userImage, TextView velocityText) {
    // The 0 means no observable fields are tracked, so field changes never rebind.
    super(bindingComponent, root, 0);

    // store views ref.
    this.rootLayout = rootLayout;
    this.numberText = numberText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.userImage = userImage;
    this.velocityText = velocityText;
  }
}
