/*
 * Base binding that stores eight item views in public final fields, each set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
  /**
   * Parameter names differ from field names: name goes to resultStatusText, link to actionButton,
   * extra to contentLayout, loader to loadingBar and speed to velocityText. Callers must follow
   * parameter order, not field names.
   */
  public ItemBindingBase(Object _bindingComponent, View _root,
      @NonNull TextView name, @NonNull ImageView image, @NonNull ImageView noUpload,
      @NonNull TextView categories, @NonNull Button link, @NonNull LinearLayout extra,
      @NonNull ProgressBar loader, @NonNull TextView speed) {
    // 0 observable fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.resultStatusText = name;
    this.imageView = image;
    this.noUploadIcon = noUpload;
    this.categoryText = categories;
    this.actionButton = link;
    this.contentLayout = extra;
    this.loadingBar = loader;
    this.velocityText = speed;
  }

  public static final int layoutId = 0;

  @NonNull
  public final TextView resultStatusText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView noUploadIcon;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView velocityText;
}
