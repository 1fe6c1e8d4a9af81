package racestop;

import com.dranolix.racemanager.races.stopRace.RaceStopFragment;

/**
 * Holds the stop-race screen for the "Stop Race" rows of RaceControlAdapter.
 */
public final class StopListener {
    public final RaceStopFragment fragment;

    public StopListener(RaceStopFragment fragment) {
        this.fragment = fragment;
    }
}
