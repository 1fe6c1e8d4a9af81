/*
 * Abstract binding holding a day-edit card's views: two labels, two time inputs and an add button,
 * each stored once in a final field. A subclass finds them in the inflated layout and passes them
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseDayEditBinding extends ViewDataBinding {

    public final Button addNew;

    public final TextView date;

    public final TextView dayText;

    public final TextInputEditText fromTime;

    public final TextInputEditText toTime;

    public BaseDayEditBinding(Object _bindingComponent, View _root, Button addNew, TextView date, TextView dayText, TextInputEditText fromTime, TextInputEditText toTime) {
        // No observable local fields are declared.
        super(_bindingComponent, _root, 0);

        this.addNew = addNew;
        this.date = date;
        this.dayText = dayText;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public static final int DEFAULT_FLAGS = 0;
}
