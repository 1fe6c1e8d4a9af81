/*
 * Navigation action from the legacy race screen to the stop-time dialog, carrying the race, the
 * selected category, an optional stop model and the participants. getArguments packs them under
 * the keys the dialog's argument parser reads. equals and hashCode are written by hand because a
 * data class would compare the participants array by reference.
 */
package racemain

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModel
import com.dranolix.racemanager.datamodel.RaceStopTimeModel
import com.dranolix.racemanager.datamodel.RacerModel

/**
 * RaceMain -> StopTimeDialog (legacy race screen, race_info graph). The keys are the ones
 * navargs.StopTimeArgsParser reads into app.race.ui2.StopTimeDialogArgs.
 */
data class StopTimeDialogDirections(
    val raceData: RaceModel,
    val selectedCat: String,
    val stopModel: RaceStopTimeModel?,
    val participants: Array<RacerModel>
) : NavDirections {

    override fun getActionId(): Int = R.id.action_raceInfo1_to_stopTimeDialog

    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("raceData", raceData)
        putString("selectedCat", selectedCat)
        // stopModel may be null; the key is still written, holding null.
        putParcelable("stopModel", stopModel)
        putParcelableArray("participants", participants)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopTimeDialogDirections) return false
        // contentEquals makes two directions with equal participants in different array instances
        // compare equal.
        return raceData == other.raceData && selectedCat == other.selectedCat &&
            stopModel == other.stopModel && participants.contentEquals(other.participants)
    }

    override fun hashCode(): Int {
        var result = raceData.hashCode()
        result = 31 * result + selectedCat.hashCode()
        // A null stopModel adds 0, matching equals, where two nulls compare equal.
        result = 31 * result + (stopModel?.hashCode() ?: 0)
        return 31 * result + participants.contentHashCode()
    }
}
