/*
 * Holds the flying time layout's views as final public fields assigned once in the constructor;
 * the from and to text views are each reachable under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FlyingTimeBindingBase extends ViewDataBinding {

    public final TextView Date;

    public final TextView Day;

    public final ImageView arrowLeft;

    public final ImageView arrowRight;

    public final ConstraintLayout cons1;

    public final TextView flyingTimeFrom;

    public final TextView flyingTimeTo;
    // The same two views under the names app.race.TimeSetListener uses.
    public final TextView flyingTimeFromText, flyingTimeToText;

    public final Button ok;

    /**
     * Parameters follow the ASCII order of the field names (Date before Day before arrowLeft), and
     * a subclass must pass views in that order.
     */
    public FlyingTimeBindingBase(Object _bindingComponent, View _root, TextView Date,
            TextView Day, ImageView arrowLeft, ImageView arrowRight, ConstraintLayout cons1,
            TextView flyingTimeFrom, TextView flyingTimeTo, Button ok) {
        super(_bindingComponent, _root, 0);
        this.Date = Date;
        this.Day = Day;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.cons1 = cons1;
        this.flyingTimeFrom = flyingTimeFrom;
        this.flyingTimeTo = flyingTimeTo;
        // Both aliases take the same arguments as flyingTimeFrom and flyingTimeTo, so either name
        // refers to the same TextView.
        this.flyingTimeFromText = flyingTimeFrom;
        this.flyingTimeToText = flyingTimeTo;
        this.ok = ok;
    }
}
