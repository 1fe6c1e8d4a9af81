/*
 * Base binding holding a no-race message and a RecyclerView, with a static helper that inflates
 * its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RaceListBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final TextView noRaceText;
    public final RecyclerView recycleView;

    /**
     * Stores noRace as noRaceText and recyclerView as recycleView, so callers use the field names,
     * not the parameter names.
     */
    public RaceListBinding(Object _bindingComponent, View _root
        , TextView noRace, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.noRaceText = noRace;
        this.recycleView = recyclerView;
    }

    /**
     * Inflates fragment_fed_result through inflateInternal with no binding component.
     */
    public static RaceListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_fed_result, root, attachToRoot, null);
    }
}
