package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps one RecyclerView, with zero observed fields as LOCAL_FIELD_COUNT states.
 */
public abstract class RaceInfoBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final RecyclerView raceInfoDetailedRecycle;

    public RaceInfoBinding2(Object _bindingComponent, View _root
        , RecyclerView raceInfoDetailedRecycle) {
        super(_bindingComponent, _root, 0);
        this.raceInfoDetailedRecycle = raceInfoDetailedRecycle;
    }

}
