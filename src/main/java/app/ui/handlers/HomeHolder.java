/*
 * Holds one BirdsHome reference as an immutable field.
 */
package app.ui.handlers;

import com.dranolix.racemanager.birds.BirdsHome;

public final class HomeHolder {
    public final BirdsHome home;

    public HomeHolder(BirdsHome home) {
        this.home = home;
    }


}
