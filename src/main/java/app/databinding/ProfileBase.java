/*
 * Holds thirteen views as final fields: a container layout, three numbered groups that each have a
 * label, a round image and a layout, and three tracker text views. Each field is set once, from
 * the matching constructor argument. No layoutId constant is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBase extends ViewDataBinding {

  public final ConstraintLayout container;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final CircleImageView profile1;

  public final CircleImageView profile2;

  public final CircleImageView profile3;

  public final ConstraintLayout profileLayout1;

  public final ConstraintLayout profileLayout2;

  public final ConstraintLayout profileLayout3;

  public final TextView trackerDeveloper;

  public final TextView trackerProdDesign;

  public final TextView trackerProject;

  /**
   * The arguments are matched to fields by position, in the order container, labels 1 to 3,
   * profiles 1 to 3, layouts 1 to 3, then developer, product design and project trackers. Swapping
   * two arguments of the same type compiles but binds the wrong view.
   */
  public ProfileBase(Object object, View view,
      ConstraintLayout container, TextView label1, TextView label2, TextView label3,
      CircleImageView profile1, CircleImageView profile2, CircleImageView profile3,
      ConstraintLayout profileLayout1, ConstraintLayout profileLayout2,
      ConstraintLayout profileLayout3, TextView trackerDeveloper, TextView trackerProdDesign,
      TextView trackerProject) {
    // Zero observed local fields, so no listeners are registered on construction.
    super(object, view, 0);
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.profile1 = profile1;
    this.profile2 = profile2;
    this.profile3 = profile3;
    this.profileLayout1 = profileLayout1;
    this.profileLayout2 = profileLayout2;
    this.profileLayout3 = profileLayout3;
    this.trackerDeveloper = trackerDeveloper;
    this.trackerProdDesign = trackerProdDesign;
    this.trackerProject = trackerProject;
  }
}
