package app.liberation;

import com.dranolix.racemanager.races.liberation.LiberationFragment;

/**
 * Holds a single fragment reference and has no behaviour of its own.
 */
public final class LiberationHolder {
    public final LiberationFragment fragment;

    public LiberationHolder(LiberationFragment fragment) {
        this.fragment = fragment;
    }
}
