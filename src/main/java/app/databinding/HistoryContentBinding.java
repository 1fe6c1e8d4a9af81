/*
 * Abstract holder for a history screen's RecyclerView and a text view beside it. Subclasses find
 * both views and pass them to the constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryContentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView noHistory;

    public HistoryContentBinding(Object bindingComponent, View root,
                                                RecyclerView recyclerView, TextView noHistory) {
        super( bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.noHistory = noHistory;
    }
}
