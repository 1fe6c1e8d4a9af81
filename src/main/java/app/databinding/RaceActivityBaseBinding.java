/*
 * Abstract holder for the race screen: app bar, toolbar, coordinator root, content layout, a
 * RecyclerView with a text view, and an included ProfileBase binding. The static inflate method
 * builds the binding from the race_activity layout through the default binding component, and
 * subclasses supply the views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RaceActivityBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int UI_STATE_DEFAULT = 0;

    public final com.google.android.material.appbar.AppBarLayout appbar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final TextView noRaceText;
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final ProfileBase resultTopThree;
    public final LinearLayout contentLayout;

    public RaceActivityBaseBinding(Object bindingComponent, View root,
                                                com.google.android.material.appbar.AppBarLayout appbar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, TextView noRaceText, androidx.recyclerview.widget.RecyclerView recycleView, androidx.appcompat.widget.Toolbar toolbar, ProfileBase resultTopThree, LinearLayout contentLayout) {
        // Passing 1 reserves one local observable field slot in ViewDataBinding.
        super( bindingComponent, root, 1);
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.noRaceText = noRaceText;
        this.recycleView = recycleView;
        this.toolbar = toolbar;
        this.resultTopThree = resultTopThree;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the binding inflateInternal creates for race_activity, cast to this type.
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static RaceActivityBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.race_activity, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
