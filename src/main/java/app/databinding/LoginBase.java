/*
 * Holds the login layout's text view, round image and register button as final fields, filled once
 * by a subclass constructor after it has mapped the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LoginBase extends ViewDataBinding {

  public static final int layoutId = 0;

  public final TextView loginImage;

  public final CircleImageView loginImageRound;

  public final Button register;

  public LoginBase(Object object, View view, TextView loginImage,
      CircleImageView loginImageRound, Button register) {
    // Zero observed local fields means no change listeners are attached.
    super(object, view, 0);
    this.loginImage = loginImage;
    this.loginImageRound = loginImageRound;
    this.register = register;
  }
}
