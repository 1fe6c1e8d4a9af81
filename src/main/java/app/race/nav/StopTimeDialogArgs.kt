/*
 * Carries the arguments for navigating from the stop-time category list to the stop-time dialog,
 * and packs them into a Bundle when navigation asks for them. For each model, getArguments checks
 * at runtime whether its class is Parcelable or Serializable and stores it under a fixed key. It
 * throws for the required models that are neither.
 */
package app.race.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RaceStopTimeModel
import com.dranolix.racemanager.datamodel.RacerModelSmall
import java.io.Serializable

data class StopTimeDialogArgs(
    val raceData: RaceModelNew,
    val selectedCat: CatModel,
    val stopModel: RaceStopTimeModel?,
    val parti: Array<RacerModelSmall>?
):NavDirections{
    override fun getActionId() = R.id.action_stopTimeCatListFragment_to_stopTimeDialogNew

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The keys must match the names the destination reads. raceData and selectedCat are
            // required, so a type that is neither Parcelable nor Serializable ends in
            // UnsupportedOperationException.
            if(Parcelable::class.java.isAssignableFrom(RaceModelNew::class.java)){
                result.putParcelable("raceData", this.raceData as Parcelable)
            } else if(Serializable::class.java.isAssignableFrom(RaceModelNew::class.java)){
                result.putSerializable("raceData", this.raceData as Serializable)
            } else{
                throw UnsupportedOperationException(RaceModelNew::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // stopModel may be null and is then stored as a null value. If its type is neither
            // Parcelable nor Serializable, the key is left out instead of throwing.
            if(Parcelable::class.java.isAssignableFrom(RaceStopTimeModel::class.java)){
                result.putParcelable("stopModel", this.stopModel as Parcelable?)
            } else if(Serializable::class.java.isAssignableFrom(RaceStopTimeModel::class.java)){
                result.putSerializable("stopModel", this.stopModel as Serializable?)
            }
            // parti may be null and is stored without a runtime check, since this call compiles
            // only if RacerModelSmall is Parcelable.
            result.putParcelableArray("parti", this.parti)
            if(Parcelable::class.java.isAssignableFrom(CatModel::class.java)){
                result.putParcelable("selectedCat", this.selectedCat as Parcelable)
            } else if(Serializable::class.java.isAssignableFrom(CatModel::class.java)){
                result.putSerializable("selectedCat", this.selectedCat as Serializable)
            } else{
                throw UnsupportedOperationException(CatModel::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    // Reports the navigation action's name rather than this class's name
    override fun toString(): String =
        "ActionStopTimeCatListFragmentToStopTimeDialogNew(raceData=" + raceData + ", selectedCat=" + selectedCat + ", stopModel=" +
            stopModel + ", parti=" + parti.contentToString() + ")"
}
