/*
 * Abstract holder for a list item with title and subtitle text views and a nested RecyclerView,
 * kept in final fields set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int UI_STATE_DEFAULT = 0;

    public final TextView subtitleText;
    public final RecyclerView itemList;
    public final TextView titleText;

    public ListItemBaseBinding(Object bindingComponent, View root,
                                                TextView subtitleText, TextView titleText, RecyclerView itemList) {
        // Zero local fields: no observable state is tracked.
        super( bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
