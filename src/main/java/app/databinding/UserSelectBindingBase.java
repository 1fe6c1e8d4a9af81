/*
 * Holds the user selection layout's two buttons, progress bar and RecyclerView as final public
 * fields assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UserSelectBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button ok;

    public final ProgressBar pgb;

    public final Button selectAll;

    public final RecyclerView userSelectableRecycleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are in ASCII order of the field names; ok and selectAll share a type, so swapping
     * them still compiles.
     */
    public UserSelectBindingBase(Object _bindingComponent, View _root, Button ok,
            ProgressBar pgb, Button selectAll, RecyclerView userSelectableRecycleView) {
        super(_bindingComponent, _root, 0);
        this.ok = ok;
        this.pgb = pgb;
        this.selectAll = selectAll;
        this.userSelectableRecycleView = userSelectableRecycleView;
    }
}
