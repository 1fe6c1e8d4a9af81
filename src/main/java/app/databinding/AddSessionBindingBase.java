/*
 * Holds typed references to the views of the stop-time dialog layout, so callers use fields
 * instead of id lookups. The constructor takes each view once and stores it in a final field.
 * Several views are then stored a second time under another name, so both fields refer to the same
 * object. The static inflate method inflates fragment_stop_time_dialog with the library's default
 * binding component and returns the binding for it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dranolix.racemanager.R;

public abstract class AddSessionBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    /**
     * Passes zero to the parent as the count of observed local fields, so this binding watches no
     * observable data objects. The parameter save is stored as saveButton and clear as
     * clearButton; every other parameter goes into the field of the same name.
     */
    public AddSessionBindingBase(Object _bindingComponent, View _root, TextInputEditText titleInput, MaterialButton save, ChipGroup tagChipGroup, Chip chipOne, Chip chipTwo, EditText notesInput, RecyclerView itemRecycle, Button clear, Chip chipThree, ConstraintLayout timeLayout, Chip chipFour, EditText startInput, ConstraintLayout dateLayout, EditText endInput, EditText durationInput, Chip chipFive, ConstraintLayout sessionLayout, TimePicker timePicker) {
        super(_bindingComponent, _root, 0);
        this.titleInput = titleInput;
        this.saveButton = save;
        this.tagChipGroup = tagChipGroup;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.notesInput = notesInput;
        this.itemRecycle = itemRecycle;
        this.clearButton = clear;
        this.chipThree = chipThree;
        this.timeLayout = timeLayout;
        this.chipFour = chipFour;
        this.startInput = startInput;
        this.dateLayout = dateLayout;
        this.endInput = endInput;
        this.durationInput = durationInput;
        this.chipFive = chipFive;
        this.sessionLayout = sessionLayout;
        this.timePicker = timePicker;
        // The aliases share objects rather than copies. ratio is notesInput; stopFlyingHour,
        // stopFlyingMin and stopFlyingSec are startInput, endInput and durationInput; todayButton
        // and tomorrowButton are chipOne and chipTwo. Text set through either name changes the one
        // view.
        this.ratio = notesInput;
        this.stopFlyingHour = startInput;
        this.stopFlyingMin = endInput;
        this.stopFlyingSec = durationInput;
        this.todayButton = chipOne;
        this.tomorrowButton = chipTwo;
    }

    public final TextInputEditText titleInput;
    public final MaterialButton saveButton;
    public final ChipGroup tagChipGroup;
    public final Chip chipOne;
    public final Chip chipTwo;
    public final EditText notesInput;
    public final RecyclerView itemRecycle;
    public final Button clearButton;
    public final Chip chipThree;
    public final ConstraintLayout timeLayout;
    public final Chip chipFour;
    public final EditText startInput;
    public final ConstraintLayout dateLayout;
    public final EditText endInput;
    public final EditText durationInput;
    public final Chip chipFive;
    public final ConstraintLayout sessionLayout;
    public final TimePicker timePicker;
    // The stop-time dialog's views under the names its Java listeners (app.race.nav, app.race.ui2) use.
    public final EditText ratio, stopFlyingHour, stopFlyingMin, stopFlyingSec;
    public final Chip todayButton, tomorrowButton;

    /**
     * Inflates fragment_stop_time_dialog and returns its binding. With attachToRoot true the
     * inflated view is added to root; with false, root only supplies layout parameters.
     */
    public static AddSessionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_stop_time_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
