/*
 * Holds two text views, numberText and nameText, which a subclass fills in that order; no
 * observable local fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView numberText;
    public final TextView nameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractTwoTextBinding(Object object, View view, TextView textView, TextView textView2) {
        super(object, view, 0);
        this.numberText = textView;
        this.nameText = textView2;
    }
}
