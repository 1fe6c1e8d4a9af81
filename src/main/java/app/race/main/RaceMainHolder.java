package app.race.main;

import com.dranolix.racemanager.raceinfoUI.main.RaceMain;

/**
 * Simple holder wrapping a RaceMain reference.
 */
public final class RaceMainHolder {
    public final RaceMain main;

    public RaceMainHolder(RaceMain main) {
        this.main = main;
    }
}
