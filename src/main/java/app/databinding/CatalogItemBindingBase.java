/*
 * Holds the six views of a catalog item as final public fields, set once by the constructor from
 * arguments a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CatalogItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView catName;

    public final ImageButton delTime;

    public final TextView libDate;

    /**
     * CatalogItemBinding passes the layout's root card here and the lib_time TextView as
     * libTimeTime.
     */
    public final CardView libTime;

    public final TextView libTimeTime;

    public final Button setTime;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters follow the ASCII order of the field names, so callers must pass views in that
     * order.
     */
    public CatalogItemBindingBase(Object _bindingComponent, View _root, TextView catName,
            ImageButton delTime, TextView libDate, CardView libTime, TextView libTimeTime,
            Button setTime) {
        super(_bindingComponent, _root, 0);
        this.catName = catName;
        this.delTime = delTime;
        this.libDate = libDate;
        this.libTime = libTime;
        this.libTimeTime = libTimeTime;
        this.setTime = setTime;
    }
}
