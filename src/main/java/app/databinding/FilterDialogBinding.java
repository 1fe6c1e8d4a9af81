/*
 * Holds a filter dialog's views under generic field names: two buttons, two layouts, two text
 * inputs and three labels. A subclass supplies the views through the constructor, and the static
 * inflate builds a binding from a layout resource. The constructor's parameter names do not match
 * the field names, so the assignments below are the only record of which view lands in which
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FilterDialogBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public FilterDialogBinding(Object bindingComponent, View root,
            Button button,
            LinearLayout linearLayout,
            TextInputEditText startDate,
            LinearLayout linearLayout2,
            TextInputEditText endDate,
            TextView startText,
            TextView endText,
            TextView filterText,
            Button cancelTic,
            Button cancelRace
            ) {
        super(bindingComponent, root, 0);
        // The mapping is fixed: startDate goes to firstInput and endDate to secondInput;
        // startText, endText and filterText go to firstLabel, secondLabel and thirdLabel;
        // cancelTic and cancelRace go to firstAction and secondAction.
        this.firstButton = button;
        this.firstLayout = linearLayout;
        this.firstInput = startDate;
        this.secondLayout = linearLayout2;
        this.secondInput = endDate;
        this.firstLabel = startText;
        this.secondLabel = endText;
        this.thirdLabel = filterText;
        this.firstAction = cancelTic;
        this.secondAction = cancelRace;
    }

    public final Button firstButton;
    public final LinearLayout firstLayout;
    public final TextInputEditText firstInput;
    public final LinearLayout secondLayout;
    public final TextInputEditText secondInput;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final Button firstAction;
    public final Button secondAction;

    public static FilterDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_conveyor_photo with the default binding component. When
        // attachToRoot is true, the new view is added to root.
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_conveyor_photo, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
