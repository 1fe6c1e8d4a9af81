/*
 * Keeps a reference to a RaceActivity in a final field.
 */
package app.race.ui3;

import com.dranolix.racemanager.races.RaceActivity;

public final class ActivityHolder {
    public final RaceActivity activity;

    public ActivityHolder(RaceActivity context) {
        this.activity = context;
    }
}
