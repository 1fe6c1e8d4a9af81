/*
 * Abstract binding for a race result screen: a scroll view, a divider, a results RecyclerView, a
 * no-result text and the binding of an included leader panel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRaceResultBinding2 extends ViewDataBinding {

    /**
     * Held as a binding rather than as plain views, so the subclass runs and invalidates the
     * panel's bindings through it.
     */
    public final BaseFirstThreeLeaderBinding firstThreeLeader;

    public final View raceResultDivider;

    public final RecyclerView raceResultRecycle;

    public final NestedScrollView resultScrollView;

    public final TextView noResult;

    public BaseRaceResultBinding2(Object _bindingComponent, View _root, TextView noResult, BaseFirstThreeLeaderBinding firstThreeLeader, View raceResultDivider, RecyclerView raceResultRecycle, NestedScrollView resultScrollView) {
        // Declares one observable local field, where the other base bindings here declare none.
        super(_bindingComponent, _root, 1);

        this.noResult = noResult;
        this.firstThreeLeader = firstThreeLeader;
        this.raceResultDivider = raceResultDivider;
        this.raceResultRecycle = raceResultRecycle;
        this.resultScrollView = resultScrollView;
    }
}
