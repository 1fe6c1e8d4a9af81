/*
 * Holds the loft's latitude and longitude texts, approval status text, image and map button as
 * final fields set once by the constructor, which a subclass calls with views it has found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * <p>
 * It contains the loft location, image and approval status views
 *</p>
 */
public abstract class LoftLocationBindingBase
        extends ViewDataBinding {
  public static final int DEFAULT_VARIABLE_ID = 0;

  // views declaration
  public final TextView approvalStatus;
  public final TextView lat;
  public final ImageView loftImage;
  public final TextView lon;
  public final Button viewInMap;

  public LoftLocationBindingBase(Object bindingComponent, View root
      , TextView approvalStatus, TextView lat, ImageView loftImage
      , TextView lon, Button viewInMap) {
    // The 0 tells the base binding that no observable fields are tracked.
    super(bindingComponent, root, 0);

    // store views ref.
    this.approvalStatus = approvalStatus;
    this.lat = lat;
    this.loftImage = loftImage;
    this.lon = lon;
    this.viewInMap = viewInMap;
  }
}
