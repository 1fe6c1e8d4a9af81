/*
 * Abstract binding base that keeps one RecyclerView and offers an inflate helper for the
 * fragment_flying_time layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleViewBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final RecyclerView recycleView;

    static {
        DEFAULT_ID = 0;
    }

    public RecycleViewBaseBinding(Object _bindingComponent, View _root, RecyclerView recycleView) {
        super(_bindingComponent, _root, 0);
        this.recycleView = recycleView;
    }

    public static RecycleViewBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component to inflateInternal, unlike
        // ProfileFormBaseBinding.inflate, which uses the default component.
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_flying_time, root, attachToRoot, null);
    }
}
