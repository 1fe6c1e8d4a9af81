/*
 * Exposes the overall points screen's empty-result text and recycler as typed fields, and inflates
 * fragment_race_overall_points through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PointsBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    public PointsBindingBase(Object _bindingComponent, View _root, TextView noResultForPoints, RecyclerView pointsRecycle) {
        super(_bindingComponent, _root, 0);
        this.noResultForPoints = noResultForPoints;
        this.pointsRecycle = pointsRecycle;
    }

    public final TextView noResultForPoints;
    public final RecyclerView pointsRecycle;

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    public static PointsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_race_overall_points, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
