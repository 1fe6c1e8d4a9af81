package app.racers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

/**
 * Holds the live data that BelneLinLoader fills with the race points list.
 */
public final class BelneLinViewModel extends ViewModel {
    public final b0_2 liveData = new b0_2();
}
