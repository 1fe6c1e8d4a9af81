/*
 * Holds a result card's views as public final fields: an upload area, the card itself, and seven
 * text views for status, category, time, velocity, upload progress, result and detail. The
 * constructor only stores references and declares no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractResultBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout uploadLayout;
    public final TextView statusText;
    public final TextView categoryText;
    public final TextView timeText;
    public final TextView velocityText;
    public final TextView uploadProgressText;
    public final CardView cardView;
    public final TextView resultText;
    public final TextView detailText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The seven TextView parameters are matched to fields by position only, from textView into
     * statusText through textView7 into detailText. Keep their order.
     */
    public AbstractResultBinding(Object object, View view, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, CardView cardView, TextView textView6, TextView textView7) {
        super(object, view, 0);
        this.uploadLayout = linearLayout;
        this.statusText = textView;
        this.categoryText = textView2;
        this.timeText = textView3;
        this.velocityText = textView4;
        this.uploadProgressText = textView5;
        this.cardView = cardView;
        this.resultText = textView6;
        this.detailText = textView7;
    }
}
