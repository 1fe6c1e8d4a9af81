/*
 * Abstract holder for the race entry form. It covers text inputs for race name, date and venue, a
 * chip group inside a horizontal scroll view, a CheckedTextView and a RadioGroup for visibility,
 * an image view, a toolbar, label text views, a save MaterialButton and a
 * ContentLoadingProgressBar. Subclasses pass eighteen views to the constructor, which stores each
 * in a final field, so the set of views stays fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;

public abstract class RaceFormBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ContentLoadingProgressBar buttonProgressBar;
    public final TextView addHeading;
    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final android.widget.HorizontalScrollView chipScrollView;
    public final EditText raceName;
    public final MaterialButton saveRace;
    public final EditText selectedDate;
    public final TextView textLabel;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final ImageView uploadImage;
    public final EditText venueEdit;
    public final EditText venueNameEdit;
    public final CheckedTextView visibilityCheck;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.RadioGroup visibilityRadio;

    /**
     * The eighteen arguments are positional, and many share a type (six TextView and four
     * EditText). Callers must keep this exact order, or views end up in the wrong fields without
     * any error.
     */
    public RaceFormBaseBinding(Object bindingComponent, View root,
                                                ContentLoadingProgressBar buttonProgressBar, TextView addHeading, com.google.android.material.chip.ChipGroup chipGroup, android.widget.HorizontalScrollView chipScrollView, EditText raceName, MaterialButton saveRace, EditText selectedDate, TextView textLabel, TextView textLabel2, TextView textLabel3, TextView textLabel4, TextView textLabel5, ImageView uploadImage, EditText venueEdit, EditText venueNameEdit, CheckedTextView visibilityCheck, com.google.android.material.appbar.MaterialToolbar toolbar, android.widget.RadioGroup visibilityRadio) {
        // Zero local observable fields: this binding tracks no observable state.
        super( bindingComponent, root, 0);
        this.buttonProgressBar = buttonProgressBar;
        this.addHeading = addHeading;
        this.chipGroup = chipGroup;
        this.chipScrollView = chipScrollView;
        this.raceName = raceName;
        this.saveRace = saveRace;
        this.selectedDate = selectedDate;
        this.textLabel = textLabel;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.uploadImage = uploadImage;
        this.venueEdit = venueEdit;
        this.venueNameEdit = venueNameEdit;
        this.visibilityCheck = visibilityCheck;
        this.toolbar = toolbar;
        this.visibilityRadio = visibilityRadio;
    }
}
