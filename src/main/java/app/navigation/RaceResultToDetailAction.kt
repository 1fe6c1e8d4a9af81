/*
 * Describes navigation from the race-result screen to the result-detail screen, carrying a
 * ResultModel and an optional transition name as destination arguments.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.ResultModel
import androidx.navigation.NavDirections
import java.io.Serializable

class RaceResultToDetailAction(result: ResultModel, transName: String?) : NavDirections {
    val result: ResultModel = result
    val transName: String? = transName
    override fun getActionId(): Int {
        return R.id.action_raceResultFragment_to_resultDetailFragment
    }

    override fun getArguments(): Bundle {
        val __outBundle = Bundle()
        // The result is stored as Parcelable if the model class implements that interface,
        // otherwise as Serializable; a model with neither throws when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(ResultModel::class.java)) {
            __outBundle.putParcelable("result", result as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultModel::class.java)) {
            __outBundle.putSerializable("result", result as Serializable)
        } else {
            throw UnsupportedOperationException(
                ResultModel::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null transName is stored as a null string value under its key.
        __outBundle.putString("transName", transName)
        return __outBundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RaceResultToDetailAction) {
            return false
        }
        if (result != other.result) {
            return false
        }
        if (transName != other.transName) {
            return false
        }
        return true
    }

    /**
     * Computes 31 times the result hash plus the transName hash, counting null as 0, consistent
     * with equals comparing both fields.
     */
    override fun hashCode(): Int {
        val hash = result.hashCode() * 31
        return (transName?.hashCode() ?: 0) + hash
    }

    override fun toString(): String {
        return "ActionRaceResultFragmentToResultDetailFragment(result=$result, transName=$transName)"
    }
}
