/*
 * Holds a time screen's views as public final fields: latitude and longitude inputs, a time list
 * and two buttons. TimeBinding fills them from mapped views. inflate builds a binding from the
 * fragment_liberation layout, and no observable local fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dranolix.racemanager.R;

public abstract class AbstractTimeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextInputEditText latitudeInput;
    public final TextInputEditText longitudeInput;
    public final RecyclerView timeList;
    public final Button viewInMapButton;
    public final Button viewPhotoButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Both inputs share one type, so textInputEditText must be the latitude and textInputEditText2
     * the longitude. The compiler would not catch a swap.
     */
    public AbstractTimeBinding(Object object, View view, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, RecyclerView recyclerView, Button button, Button button2) {
        super(object, view, 0);
        this.latitudeInput = textInputEditText;
        this.longitudeInput = textInputEditText2;
        this.timeList = recyclerView;
        this.viewInMapButton = button;
        this.viewPhotoButton = button2;
    }

    public static AbstractTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_liberation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
