/*
 * Holds final references to a form's views: several text inputs, a plain EditText, a switch, an
 * image, an image button, a scroll view and a submit button. It also supplies a static inflate
 * entry point. inflate hands the fragment_pdf_result_generation layout and the default binding
 * component to ViewDataBinding.inflateInternal, which inflates the layout and returns the binding
 * that the data binding mapper creates for it. DEFAULT_ID is fixed at 0 in the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ProfileFormBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final SwitchCompat switchView;
    public final TextInputEditText nameInput;
    public final ImageView avatarView;
    public final TextInputEditText emailInput;
    public final ImageButton clearButton;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText notesInput;
    public final NestedScrollView scrollView;
    public final EditText legacyEditText;
    public final TextInputEditText cityInput;
    public final TextInputEditText stateInput;
    public final TextInputEditText zipInput;
    public final Button submitButton;

    static {
        DEFAULT_ID = 0;
    }

    public ProfileFormBaseBinding(Object _bindingComponent, View _root, SwitchCompat switchView,
            TextInputEditText nameInput,
            ImageView avatarView, TextInputEditText emailInput, ImageButton clearButton, TextInputEditText phoneInput,
            TextInputEditText addressInput, TextInputEditText notesInput, NestedScrollView scrollView,
            EditText legacyEditText, TextInputEditText cityInput,
            TextInputEditText stateInput, TextInputEditText zipInput, Button submitButton) {
        // Like the other base bindings here, this registers zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.switchView = switchView;
        this.nameInput = nameInput;
        this.avatarView = avatarView;
        this.emailInput = emailInput;
        this.clearButton = clearButton;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.notesInput = notesInput;
        this.scrollView = scrollView;
        this.legacyEditText = legacyEditText;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.submitButton = submitButton;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters. Using DataBindingUtil.getDefaultComponent() lets any binding adapters
     * provided through the default component apply to this layout.
     */
    public static ProfileFormBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_pdf_result_generation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
