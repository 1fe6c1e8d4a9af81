package com.dranolix.racemanager.races.liberation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew

/** Actions of the liberation screen (race_navigation). */
class LiberationFragmentDirections private constructor() {
    private class ToImage(private val resultModel: Any?) : NavDirections {
        override fun getActionId(): Int = R.id.action_liberationFragment_to_liberationImageFragment
        override fun getArguments(): Bundle = Bundle()
    }

    companion object {
        /** Opens the liberation photo (the result read into liberationResultLiveData). */
        @JvmStatic
        fun actionLiberationFragmentToRaceImageFragment(resultModel: Any?): NavDirections = ToImage(resultModel)

        /** "View in map": the race screens' map (conveyorPhotoFragment), with the view mode as "viewMode". */
        @JvmStatic
        fun actionLiberationFragmentToMapsFragment(viewMode: Int): NavDirections = object : NavDirections {
            override fun getActionId(): Int = R.id.action_liberationFragment_to_mapsFragment
            override fun getArguments(): Bundle = Bundle().apply { putInt("viewMode", viewMode) }
        }
    }
}

/** Key of the race's liberation photo result under "liberationresult": the race id. */
val RaceModelNew.liberationResultKey: String get() = id
