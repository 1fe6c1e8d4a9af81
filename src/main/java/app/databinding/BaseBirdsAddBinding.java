package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the add-bird layout, with the bird form held as a nested binding.
 */
public abstract class BaseBirdsAddBinding extends ViewDataBinding {
  public final androidx.core.widget.ContentLoadingProgressBar progressBar;
  public final android.widget.Button button2;
  public final com.google.android.material.chip.ChipGroup chipGroup;
  public final android.widget.HorizontalScrollView scrollView;
  public final androidx.constraintlayout.widget.ConstraintLayout layout;
  /**
   * image is a PhotoView, so a subclass must cast its slot to PhotoView.
   */
  public final com.github.chrisbanes.photoview.PhotoView image;
  public final android.widget.ImageButton imageButton;
  public final BirdFormBaseBinding includedBirdsAdd;

  public BaseBirdsAddBinding(Object bindingComponent, View root, androidx.core.widget.ContentLoadingProgressBar progressBar, android.widget.Button button2, com.google.android.material.chip.ChipGroup chipGroup, android.widget.HorizontalScrollView scrollView, androidx.constraintlayout.widget.ConstraintLayout layout, com.github.chrisbanes.photoview.PhotoView image, android.widget.ImageButton imageButton, BirdFormBaseBinding includedBirdsAdd) {
    // localFieldCount is 1 here, while the other bases shown pass 0.
    super(bindingComponent,root,1);
    this.progressBar = progressBar;
    this.button2 = button2;
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
    this.layout = layout;
    this.image = image;
    this.imageButton = imageButton;
    this.includedBirdsAdd = includedBirdsAdd;
  }
}
