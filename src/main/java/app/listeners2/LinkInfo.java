package app.listeners2;

import racemanager.listeners.AuthArgs;

/**
 * Immutable pairing of an AuthArgs result with a text label; both fields are set once.
 */
public final class LinkInfo {
    public final AuthArgs result;
    public final String label;

    public LinkInfo(AuthArgs result, String label) {
        this.result = result;
        this.label = label;


    }


}
