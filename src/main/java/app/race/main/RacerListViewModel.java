package app.race.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Exposes no fields, so nothing here can be observed.
 */
public final class RacerListViewModel extends ViewModel {

    public RacerListViewModel() {
        super();
        // The created live data is not kept.
        new MutableLiveData();
    }
}
