/*
 * Callbacks for racer rows; RacerClickHandler invokes one per click, chosen by its kind.
 */
package adapters;

import com.dranolix.racemanager.datamodel.RacerModelSmall;

public interface RacerClickListener {
    void onRacerSelected(String id, String uname, RacerModelSmall racer);
    void onRacerChosen(String id, String uname);
    void onRacerOptions(RacerModelSmall item);
}
