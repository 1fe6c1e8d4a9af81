/*
 * Holds one MainHome reference in a final field, set at construction.
 */
package app.home;

import com.dranolix.racemanager.mainUI.home.MainHome;

public final class MainHomeHolder {

    public final MainHome home;

    public MainHomeHolder(MainHome mainHome) {
        this.home = mainHome;
    }
}
