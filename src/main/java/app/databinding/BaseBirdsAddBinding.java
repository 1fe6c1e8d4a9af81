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
  // The names the result screen's click listener (app.raceresult.ResultOthersClickListener) gives these views:
  // the bird card it opens and closes, the bird chip row shown with it, and the bird form's fields.
  public final androidx.constraintlayout.widget.ConstraintLayout editPanel;
  public final android.widget.HorizontalScrollView editPanelDivider;
  public final EditForm editForm;

  /** The bird form's views under the names ResultOthersClickListener uses. */
  public static final class EditForm {
    public final com.google.android.material.textfield.TextInputEditText outerTag, innerTag, ringNumber, year;
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView color;
    public final android.widget.RadioButton female;
    /** The form's always-shown save button (birds.add's deleteButton). */
    public final android.widget.Button updateButton;
    /** The same ring number field and save button under the names app.resultdetail.ResultDetailClickListener uses. */
    public final com.google.android.material.textfield.TextInputEditText ringNo;
    public final android.widget.Button saveButton;

    public EditForm(BirdFormBaseBinding form) {
      this.outerTag = form.textLayoutOuterNo;
      this.innerTag = form.textLayoutInnerNo;
      this.ringNumber = form.textLayoutRingNo;
      this.year = form.textLayoutYear;
      this.color = form.textLayoutColor;
      this.female = form.radioFemale;
      this.updateButton = form.birdSave;
      this.ringNo = form.textLayoutRingNo;
      this.saveButton = form.birdSave;
    }
  }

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
    this.editPanel = layout;
    this.editPanelDivider = scrollView;
    this.editForm = includedBirdsAdd == null ? null : new EditForm(includedBirdsAdd);
  }
}
