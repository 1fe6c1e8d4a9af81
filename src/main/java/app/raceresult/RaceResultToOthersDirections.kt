/*
 * Describes one navigation action that carries a racer, a race id, an admin flag and an optional
 * array of bird records. getArguments packs these into a new Bundle under fixed string keys,
 * getActionId names the navigation action resource, and toString prints the bird array's contents
 * rather than its reference.
 */
package app.raceresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.RacerModel
import java.io.Serializable

data class RaceResultToOthersDirections(
    val racerModel: RacerModel,
    val raceId: String,
    val isAdmin:Boolean,
    val birdList:Array<BirdInfoModelRace>?
) : NavDirections {

    override fun getArguments(): Bundle
        {
            return Bundle().apply {
                // The choice is made from the declared RacerModel class, not from the instance, so
                // the same branch runs on every call, and the last branch throws if RacerModel is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(RacerModel::class.java)) {
                    putParcelable("racerModel", racerModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RacerModel::class.java)) {
                    putSerializable("racerModel", racerModel as Serializable)
                } else {
                    throw UnsupportedOperationException(RacerModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key is the lowercase "raceid", so the receiving side must read that exact
                // string.
                putString("raceid", raceId)
                putBoolean("isAdmin", isAdmin)
                putParcelableArray("birdList", birdList)
            }
        }

    override fun getActionId(): Int = R.id.action_raceResult1_to_resultOthers

    override fun toString(): String =
        "ActionRaceResult1ToResultOthers(racerModel=$racerModel, raceid=$raceId, isAdmin=$isAdmin, birdList=${birdList.contentToString()})"
}
