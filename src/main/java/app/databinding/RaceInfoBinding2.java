/*
 * Base binding that exposes one RecyclerView and offers a static inflate helper for building it
 * from a layout.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RaceInfoBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final RecyclerView raceInfoDetailedRecycle;

    public RaceInfoBinding2(Object _bindingComponent, View _root
        , RecyclerView raceInfoDetailedRecycle) {
        super(_bindingComponent, _root, 0);
        this.raceInfoDetailedRecycle = raceInfoDetailedRecycle;
    }

    /**
     * Inflates fragment_race_parti_list through ViewDataBinding.inflateInternal with no binding
     * component. attachToRoot decides whether the new view is added to root.
     */
    public static RaceInfoBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_race_parti_list, root, attachToRoot, null);
    }
}
