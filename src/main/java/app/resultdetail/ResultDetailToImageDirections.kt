/*
 * Describes a navigation action to a full-screen image screen, carrying a result model, a
 * transition name and a flag that defaults to false. The arguments property builds the Bundle and
 * getArguments returns it, while getActionId returns the stored actionId, so each interface method
 * delegates to a Kotlin property.
 */
package app.resultdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.ResultModel
import java.io.Serializable

data class ResultDetailToImageDirections(
    val resultModel: ResultModel,
    val transName: String,
    val hideAppBarOnStop: Boolean = false
) : NavDirections {

    /** For Java callers (ResultDetailClickListener 2): hideAppBarOnStop false. */
    constructor(resultModel: ResultModel, transName: String) : this(resultModel, transName, false)

    override fun getArguments(): Bundle = arguments

    /**
     * Without the JvmName rename, this property's getter would compile to getArguments() and clash
     * with the override above; the same holds for actionId and getActionId().
     */
    @get:JvmName("argumentsBundle")
    val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changes to a returned Bundle do not carry
            // over to later reads.
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ResultModel::class.java)) {
                    putParcelable("resultModel", resultModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultModel::class.java)) {
                    putSerializable("resultModel", resultModel as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("transName", transName)
                putBoolean("hideAppBarOnStop", hideAppBarOnStop)
            }
        }

    override fun getActionId(): Int = actionId

    /**
     * Fixed when the object is built, so every instance goes through the same navigation action.
     */
    @get:JvmName("actionIdValue")
    val actionId: Int = R.id.action_resultDetailFragment_to_raceImageFullScreenFragment

    override fun toString(): String =
        "ActionResultDetailFragmentToRaceImageFullScreenFragment(resultModel=$resultModel, transName=$transName, hideAppBarOnStop=$hideAppBarOnStop)"
}
