package race.approval;

import com.dranolix.racemanager.races.approval.FendaVelFragment;

/**
 * Wraps one fragment reference, fixed at construction.
 */
public final class FendaVelFragmentHolder {
    public final FendaVelFragment fragment;

    public FendaVelFragmentHolder(FendaVelFragment fragment) {
        this.fragment = fragment;
    }
}
