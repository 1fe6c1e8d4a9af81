package listeners;

import com.dranolix.racemanager.races.flyingTime.FlyingTimeFragment;

/**
 * Holds the flying-time screen for its rows' clicks (FlyingTimeAdapter, MultiActionClickListener
 * kinds 0 to 2).
 */
public final class FlyingTimeClickListener {
    public final FlyingTimeFragment fragment;

    public FlyingTimeClickListener(FlyingTimeFragment fragment) {
        this.fragment = fragment;
    }
}
