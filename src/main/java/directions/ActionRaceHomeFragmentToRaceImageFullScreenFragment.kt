/*
 * Describes the navigation action to the full-screen image screen and packs its three values into
 * a Bundle under keys matching the property names.
 */
package directions

import android.os.Bundle
import android.os.Parcelable
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.ResultModel
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionRaceHomeFragmentToRaceImageFullScreenFragment(
        val resultModel: ResultModel,
        val transName: String,
        val hideAppBarOnStop: Boolean
) : NavDirections {
    /**
     * Renaming the property getter keeps it from clashing with the getActionId override below.
     */
    @get:JvmName("actionIdValue")
    val actionId: Int = R.id.action_raceHomeFragment_to_raceImageFullScreenFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle = Bundle().apply {
        // Uses putParcelable if ResultModel is Parcelable, otherwise putSerializable if it is
        // Serializable; if neither applies, building the arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ResultModel::class.java)) {
            putParcelable("resultModel", this@ActionRaceHomeFragmentToRaceImageFullScreenFragment.resultModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultModel::class.java)) {
            putSerializable("resultModel", this@ActionRaceHomeFragmentToRaceImageFullScreenFragment.resultModel as Serializable)
        } else {
            throw UnsupportedOperationException(ResultModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("transName", this@ActionRaceHomeFragmentToRaceImageFullScreenFragment.transName)
        putBoolean("hideAppBarOnStop", this@ActionRaceHomeFragmentToRaceImageFullScreenFragment.hideAppBarOnStop)
    }
}
