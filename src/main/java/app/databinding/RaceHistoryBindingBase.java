/*
 * Holds the race history layout's progress bar, RecyclerView and text view as final fields set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RaceHistoryBindingBase extends ViewDataBinding {

    public final ContentLoadingProgressBar PGB;

    public final RecyclerView mainHistoryRecycle;

    public final TextView noRace;

    /**
     * Arguments arrive in ASCII order of the field names, uppercase PGB first, and a subclass must
     * pass them that way.
     */
    public RaceHistoryBindingBase(Object _bindingComponent, View _root,
            ContentLoadingProgressBar PGB, RecyclerView mainHistoryRecycle, TextView noRace) {
        super(_bindingComponent, _root, 0);
        this.PGB = PGB;
        this.mainHistoryRecycle = mainHistoryRecycle;
        this.noRace = noRace;
    }
}
