/*
 * Holds one racers live data, created with no value, which PointsPublisher sets from a coroutine.
 */
package app.race.points;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PointsViewModel extends ViewModel {
    public final MutableLiveData racers;

    public PointsViewModel() {
        super();
        MutableLiveData liveData;
        liveData = new MutableLiveData();
        this.racers = liveData;
    }
}
