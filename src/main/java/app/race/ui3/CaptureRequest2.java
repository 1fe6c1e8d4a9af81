package app.race.ui3;

import com.dranolix.racemanager.races.ZalsaLixFragment;

import zi.u_2;

/**
 * Bundles the fragment, the deadline and the category holder fixed at click time for the capture
 * callback.
 */
public final class CaptureRequest2 {
    public final ZalsaLixFragment fragment;
    public final long deadline;
    public final u_2 target;

    public CaptureRequest2(ZalsaLixFragment fragment, long deadline, u_2 target) {
        this.fragment = fragment;
        this.deadline = deadline;
        this.target = target;
    }
}
