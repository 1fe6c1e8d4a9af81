/*
 * Holds seven typed views for a photo upload screen: three text views, a progress bar, an image
 * view and two material buttons. A subclass maps these views and passes them in, and this class
 * keeps them as final fields. There is no layoutId constant.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PhotoUploadBase extends ViewDataBinding {

  public final TextView Location;

  public final ContentLoadingProgressBar PGB;

  public final TextView date;

  public final ImageView loftImage;

  public final MaterialButton newPhoto;

  public final MaterialButton send;

  public final TextView time;

  /**
   * The parameters come in alphabetical field order, not in layout order, and a subclass must pass
   * each view in the matching position.
   */
  public PhotoUploadBase(Object object, View view, TextView Location,
      ContentLoadingProgressBar PGB, TextView date, ImageView loftImage, MaterialButton newPhoto,
      MaterialButton send, TextView time) {
    super(object, view, 0);
    this.Location = Location;
    this.PGB = PGB;
    this.date = date;
    this.loftImage = loftImage;
    this.newPhoto = newPhoto;
    this.send = send;
    this.time = time;
  }
}
