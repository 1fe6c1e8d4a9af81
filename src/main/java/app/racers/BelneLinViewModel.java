package app.racers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the live data that BelneLinLoader fills with the race points list.
 */
public final class BelneLinViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
}
