package app.welnolix;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

/**
 * NavDirections from the participant list (RaceWelnoLix) racer menu item "Calculate Velocity" to the velocity calculator; the racer
 * travels as the "parti" argument (read by app.velocity.ui.VelocityFragmentArgs). The graph has no
 * action for it, so the destination id is navigated to directly.
 */
public final class CalculateTimeAction implements NavDirections {
    public final RacerModelSmall parti;

    public CalculateTimeAction(RacerModelSmall parti) {
        this.parti = parti;
    }

    @Override
    public int getActionId() {
        return R.id.raceVelocityCalculatorFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("parti", this.parti);
        return bundle;
    }
}
