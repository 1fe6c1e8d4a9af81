package app.welnolix;

import app.jalnorex.RacerClickListener;

import com.dranolix.racemanager.datamodel.RacerModelSmall;

/**
 * NavDirections from the race's participant list (RaceWelnoLix) "Calculate Time" to the velocity calculator: the same
 * directions as the race detail's {@link RacerClickListener}, the racer travelling as "parti".
 */
public final class CalculateTimeAction extends RacerClickListener {
    public CalculateTimeAction(RacerModelSmall parti) {
        super(parti);
    }
}
