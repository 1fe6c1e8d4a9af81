/*
 * Holds the four camera-screen views that a subclass finds in the layout, and builds that subclass
 * from fragment_race_camera through the static inflate. The flash view can also be read through a
 * second getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCameraBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  public final android.widget.ImageButton captureButton;
  public final android.widget.ImageView flashButton;
  public final android.widget.ImageView imageView;
  public final androidx.camera.view.PreviewView viewFinder;

  public BaseCameraBinding(Object bindingComponent, View root, android.widget.ImageButton captureButton, android.widget.ImageView flashButton, android.widget.ImageView imageView, androidx.camera.view.PreviewView viewFinder) {
    // The third argument is the count of observable fields the binding watches; zero means no
    // field change ever reaches it.
    super(bindingComponent,root,0);
    this.captureButton = captureButton;
    this.flashButton = flashButton;
    this.imageView = imageView;
    this.viewFinder = viewFinder;
  }

  /** Inflates fragment_race_camera (CameraBinding) for ZalsaLixFragment. */
  public static BaseCameraBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout with the default binding component and returns the
    // binding made for it, typed as this class.
    return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_race_camera, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /** ZalsaLixFragment's name for the flash button (its click cycles the flash mode). */
  public android.widget.ImageView getChangeWindow() {
    return flashButton;
  }
}
