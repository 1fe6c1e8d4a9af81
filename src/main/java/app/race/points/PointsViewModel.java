package app.race.points;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

public final class PointsViewModel extends ViewModel {
    /**
     * Final, so observers always attach to the same holder. PointsPublisher sets its value.
     */
    public final b0_2 racers;

    public PointsViewModel() {
        super();
        b0_2 liveData;
        liveData = new b0_2();
        this.racers = liveData;
    }
}
