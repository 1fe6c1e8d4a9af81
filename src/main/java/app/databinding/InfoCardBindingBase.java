/*
 * Holds typed references to an info card's views: a title, the card container and six detail text
 * views. The constructor stores each one once from what the concrete binding passes and gives the
 * parent zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class InfoCardBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    /**
     * Each parameter is stored in the field of the same name, in declaration order.
     */
    public InfoCardBindingBase(Object _bindingComponent, View _root, TextView titleText, CardView infoCard, TextView detailText1, TextView detailText2, TextView detailText3, TextView detailText4, TextView detailText5, TextView detailText6) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.infoCard = infoCard;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
    }

    public final TextView titleText;
    public final CardView infoCard;
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final TextView detailText4;
    public final TextView detailText5;
    public final TextView detailText6;
}
