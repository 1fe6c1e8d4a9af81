/*
 * Holds the race birds page's views as public final fields: a category radio row inside a
 * horizontal scroll, a bird list with its empty text and add button, and a user search field with
 * its layout. RaceBirdsBinding is a concrete subclass that fills these from mapped views. inflate
 * builds a binding from the fragment_race_birds_page layout. No observable local fields are
 * declared, so the views are the only state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dranolix.racemanager.R;

public abstract class AbstractRaceBirdsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final RadioGroup catRadioGroup;
    public final HorizontalScrollView catScroll;
    public final TextView noBirdsText;
    public final Button addBirdButton;
    public final RecyclerView birdsList;
    public final MaterialAutoCompleteTextView userSearch;
    public final TextInputLayout userSearchLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each widget type appears only once among these parameters. The compiler therefore rejects a
     * view of the wrong type, though not a wrong view of the right type.
     */
    public AbstractRaceBirdsBinding(Object object, View view, ConstraintLayout constraintLayout, RadioGroup radioGroup, HorizontalScrollView horizontalScrollView, TextView textView, Button button, RecyclerView recyclerView, MaterialAutoCompleteTextView materialAutoCompleteTextView, TextInputLayout textInputLayout) {
        super(object, view, 0);
        this.rootLayout = constraintLayout;
        this.catRadioGroup = radioGroup;
        this.catScroll = horizontalScrollView;
        this.noBirdsText = textView;
        this.addBirdButton = button;
        this.birdsList = recyclerView;
        this.userSearch = materialAutoCompleteTextView;
        this.userSearchLayout = textInputLayout;
    }

    /**
     * The concrete type of the returned object comes from the data binding mapper registered for
     * that layout, not from this class.
     */
    public static AbstractRaceBirdsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_race_birds_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
