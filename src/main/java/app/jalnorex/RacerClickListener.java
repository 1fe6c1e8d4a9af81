package app.jalnorex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

/**
 * NavDirections from the race detail (JalnoRex) racer menu item "Calculate Velocity" to the velocity calculator; the racer
 * travels as the "parti" argument (read by app.velocity.ui.VelocityFragmentArgs). The graph has no
 * action for it, so the destination id is navigated to directly.
 */
public class RacerClickListener implements NavDirections {
    public final RacerModelSmall parti;

    public RacerClickListener(RacerModelSmall parti) {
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
