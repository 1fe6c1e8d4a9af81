/*
 * Holds final references to the views of an entry form: two buttons, a chip group inside a
 * horizontal scroll view, two radio buttons in a radio group, four TextInputEditText inputs and
 * one MaterialAutoCompleteTextView, each with its surrounding TextInputLayout. The class is
 * abstract and does no binding work itself. A concrete subclass such as BirdFormBinding finds the
 * views in the inflated layout and passes them to the constructor. Every field is final and set
 * only there, so the view references stay fixed for the binding's lifetime and callers read them
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BirdFormBaseBinding extends ViewDataBinding {

    public final Button birdDelete;
    public final Button birdSave;
    public final ChipGroup catAddChipGroupBird;
    public final HorizontalScrollView catAddScrollViewBird;
    public final ConstraintLayout constraintLayout3;
    public final RadioButton radioFemale;
    public final RadioGroup radioGroup;
    public final RadioButton radioMale;
    /**
     * Each Border field is the TextInputLayout paired with the input of the same base name; in
     * BirdFormBinding each one takes the slot just before its input, for example ring_no_border at
     * 1 and ring_no at 2. Unlike the other inputs, the color input is a
     * MaterialAutoCompleteTextView.
     */
    public final MaterialAutoCompleteTextView textLayoutColor;
    public final TextInputLayout textLayoutColorBorder;
    public final TextInputEditText textLayoutInnerNo;
    public final TextInputLayout textLayoutInnerNoBorder;
    public final TextInputEditText textLayoutOuterNo;
    public final TextInputLayout textLayoutOuterNoBorder;
    public final TextInputEditText textLayoutRingNo;
    public final TextInputLayout textLayoutRingNoBorder;
    public final TextInputEditText textLayoutYear;
    public final TextInputLayout textLayoutYearBorder;

    public BirdFormBaseBinding(Object _bindingComponent, View _root, Button birdDelete,
            Button birdSave, ChipGroup catAddChipGroupBird,
            HorizontalScrollView catAddScrollViewBird, ConstraintLayout constraintLayout3,
            RadioButton radioFemale, RadioGroup radioGroup, RadioButton radioMale,
            MaterialAutoCompleteTextView textLayoutColor,
            TextInputLayout textLayoutColorBorder, TextInputEditText textLayoutInnerNo,
            TextInputLayout textLayoutInnerNoBorder, TextInputEditText textLayoutOuterNo,
            TextInputLayout textLayoutOuterNoBorder, TextInputEditText textLayoutRingNo,
            TextInputLayout textLayoutRingNoBorder, TextInputEditText textLayoutYear,
            TextInputLayout textLayoutYearBorder) {
        // Passing 0 as the count of observable local fields means no observable can be registered
        // for this layout, so field-change callbacks never have a local field to report.
        super(_bindingComponent, _root, 0);
        this.birdDelete = birdDelete;
        this.birdSave = birdSave;
        this.catAddChipGroupBird = catAddChipGroupBird;
        this.catAddScrollViewBird = catAddScrollViewBird;
        this.constraintLayout3 = constraintLayout3;
        this.radioFemale = radioFemale;
        this.radioGroup = radioGroup;
        this.radioMale = radioMale;
        this.textLayoutColor = textLayoutColor;
        this.textLayoutColorBorder = textLayoutColorBorder;
        this.textLayoutInnerNo = textLayoutInnerNo;
        this.textLayoutInnerNoBorder = textLayoutInnerNoBorder;
        this.textLayoutOuterNo = textLayoutOuterNo;
        this.textLayoutOuterNoBorder = textLayoutOuterNoBorder;
        this.textLayoutRingNo = textLayoutRingNo;
        this.textLayoutRingNoBorder = textLayoutRingNoBorder;
        this.textLayoutYear = textLayoutYear;
        this.textLayoutYearBorder = textLayoutYearBorder;
    }
}
