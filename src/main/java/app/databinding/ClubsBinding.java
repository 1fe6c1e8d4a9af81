/*
 * Base binding for a clubs screen that stores a progress bar, two buttons, a list and a text view
 * as final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClubsBinding extends androidx.databinding.ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;
    public final Button addClubButton;
    public final Button joinClubButton;
    public final RecyclerView mainClubRecycle;
    public final TextView noHistoryText;

    /**
     * Parameter names follow the view ids (PGB, addClub, joinClub, noHistory), while the fields
     * use longer names. A subclass must match this parameter order.
     */
    public ClubsBinding(Object _bindingComponent, View _root
        , ContentLoadingProgressBar PGB, Button addClub, Button joinClub, RecyclerView mainClubRecycle, TextView noHistory) {
        super(_bindingComponent, _root, 0);
        this.progressBar = PGB;
        this.addClubButton = addClub;
        this.joinClubButton = joinClub;
        this.mainClubRecycle = mainClubRecycle;
        this.noHistoryText = noHistory;
    }

}
