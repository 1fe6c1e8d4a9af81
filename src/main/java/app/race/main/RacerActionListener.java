/*
 * Callbacks for promoting, demoting or showing a racer, invoked by RacerClickListener.
 */
package app.race.main;

import com.dranolix.racemanager.datamodel.RacerModel;

public interface RacerActionListener {
    void demoteRacer(String uid, String username);

    void promoteRacer(String uid, String username);

    void showRacer(RacerModel racer);
}
