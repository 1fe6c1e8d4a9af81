/*
 * Abstract binding for a race list screen holding an add button, a no-races text and a
 * RecyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRaceListBinding extends ViewDataBinding {

    public final Button addRace;

    public final TextView noRaceText;

    public final RecyclerView recycleView;

    /**
     * Unlike the other bases, this constructor takes the binding component last; it is passed on
     * with zero observable fields.
     */
    public BaseRaceListBinding(View _root, Button addRace, TextView noRaceText, RecyclerView recycleView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.addRace = addRace;
        this.noRaceText = noRaceText;
        this.recycleView = recycleView;
    }

    public static final int DEFAULT_FLAGS = 0;
}
