/*
 * Binds a single image view and inflates fragment_liberation_image into a binding of this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dranolix.racemanager.R;

public abstract class BaseImageBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  public final android.widget.ImageView imageView;

  public BaseImageBinding(Object bindingComponent, View root, android.widget.ImageView imageView) {
    // Zero observable fields are watched.
    super(bindingComponent,root,0);
    this.imageView = imageView;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root at once.
   */
  public static BaseImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_liberation_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
