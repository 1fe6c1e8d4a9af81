/*
 * Base binding for a profile edit form. It keeps eight views, including a progress bar, a profile
 * image, a name field and a phone field, in public final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileEditBindingBase extends ViewDataBinding {
  /**
   * Parameter names do not match field names: loadingProgress is stored as progressBar,
   * optionalButton as saveButton, optinalLabel as labelText, scroll as scrollView and submitButton
   * as secondaryButton. Callers must go by parameter order.
   */
  public ProfileEditBindingBase(Object _bindingComponent, View _root,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull MaterialButton optionalButton,
      @NonNull TextView optinalLabel, @NonNull CircleImageView profileImage,
      @NonNull TextInputEditText nameInput, @NonNull EditText phoneInput,
      @NonNull ScrollView scroll, @NonNull MaterialButton submitButton) {
    // 0 observable local fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.progressBar = loadingProgress;
    this.saveButton = optionalButton;
    this.labelText = optinalLabel;
    this.profileImage = profileImage;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.scrollView = scroll;
    this.secondaryButton = submitButton;
  }

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton secondaryButton;
}
