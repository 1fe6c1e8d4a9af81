/*
 * Holds the accuracy TextView and the take-photo Button in final fields, and inflates the
 * fragment_join_club_map layout through the data binding machinery.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dranolix.racemanager.R;

public abstract class AccuracyBindingBase extends ViewDataBinding {
  public AccuracyBindingBase(Object _bindingComponent, View _root,
      @NonNull TextView accuracy, @NonNull Button takePhoto) {
    // 0 is the count of observable local fields, so no field listeners are set up.
    super(_bindingComponent, _root, 0);
    this.accuracyText = accuracy;
    this.takePhotoButton = takePhoto;
  }

  public static final int layoutId = 0;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final Button takePhotoButton;

  /**
   * Delegates to inflateInternal with the default binding component. The concrete binding returned
   * is whatever DataBindingUtil maps that layout to.
   */
  public static AccuracyBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_join_club_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
