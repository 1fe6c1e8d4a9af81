/*
 * Holds a single final reference to a RaceHomeFragment and defines no other behavior.
 */
package app.navargs;

import com.dranolix.racemanager.races.home.RaceHomeFragment;

public final class RaceHomeRef {
    public final RaceHomeFragment fragment;

    public RaceHomeRef(RaceHomeFragment fragment) {
        this.fragment = fragment;
    }
}
