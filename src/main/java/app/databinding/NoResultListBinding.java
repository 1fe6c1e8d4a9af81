/*
 * Holds a text view and a RecyclerView of a points list and provides inflate to create the binding
 * from R.layout.race_points_fragment. The constructor stores both views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoResultListBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public NoResultListBinding(Object bindingComponent, View root,
            TextView noResultForPoints,
            RecyclerView pointsRecycle
            ) {
        super(bindingComponent, root, 0);
        this.noResultForPoints = noResultForPoints;
        this.pointsRecycle = pointsRecycle;
    }

    public final TextView noResultForPoints;
    public final RecyclerView pointsRecycle;

    public static NoResultListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the view is added to
        // root.
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.race_points_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
