/*
 * Abstract binding for a profile screen that keeps thirteen views as final fields: a circular
 * profile image, five text views, an edit image button, an update-check button and five constraint
 * layouts. Subclasses supply all of them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

  public final ImageButton editButton;

  public final TextView dateText;

  public final TextView phoneText;

  public final ConstraintLayout profileLayout;

  public final ConstraintLayout nameLayout;

  public final ConstraintLayout phoneLayout;

  public final ConstraintLayout updateLayout;

  public final ConstraintLayout logoutLayout;

  public final Button checkUpdateButton;

  public final TextView ageText;

  public final TextView subtitleText;

  public final CircleImageView profileImage;

  public final TextView versionText;

  /**
   * Arguments are stored under matching field names, so a subclass must pass the thirteen views in
   * exactly this order; swapping two of the same type would compile yet wire the wrong widget.
   */
  public ProfileBaseBinding(Object _bindingComponent, View _root, ImageButton editButton,
      TextView dateText, TextView phoneText, ConstraintLayout profileLayout,
      ConstraintLayout nameLayout, ConstraintLayout phoneLayout,
      ConstraintLayout updateLayout, ConstraintLayout logoutLayout,
      Button checkUpdateButton, TextView ageText, TextView subtitleText,
      CircleImageView profileImage, TextView versionText) {
    // The 0 registers no observable local fields.
    super(_bindingComponent, _root, 0);
    this.editButton = editButton;
    this.dateText = dateText;
    this.phoneText = phoneText;
    this.profileLayout = profileLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.updateLayout = updateLayout;
    this.logoutLayout = logoutLayout;
    this.checkUpdateButton = checkUpdateButton;
    this.ageText = ageText;
    this.subtitleText = subtitleText;
    this.profileImage = profileImage;
    this.versionText = versionText;
  }
}
