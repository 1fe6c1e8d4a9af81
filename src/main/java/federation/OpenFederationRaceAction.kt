package federation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew

/**
 * Navigation from AddFederationRaceFragment to AddFedRaceReArrangeFragment with the fetched
 * federation race (CallbackDispatcher 24); the race travels as the "raceModel" argument (RaceArgs.raceModel).
 */
class OpenFederationRaceAction(val raceData: RaceModelNew) : NavDirections {

    override fun getActionId(): Int = R.id.action_addFederationRaceFragment_to_addFedRaceReArrangeFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelable("raceModel", raceData)
        return result
    }
}
