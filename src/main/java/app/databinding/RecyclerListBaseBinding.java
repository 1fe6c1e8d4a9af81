/*
 * Abstract binding base that keeps a single RecyclerView in the final field rcv, set once by the
 * constructor. DEFAULT_ID is fixed at 0 in a static block.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final RecyclerView rcv;

    static {
        DEFAULT_ID = 0;
    }

    public RecyclerListBaseBinding(Object _bindingComponent, View _root, RecyclerView rcv) {
        super(_bindingComponent, _root, 0);
        this.rcv = rcv;
    }
}
