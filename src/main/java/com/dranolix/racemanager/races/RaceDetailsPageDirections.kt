package com.dranolix.racemanager.races

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranolix.racemanager.R
import com.google.firebase.auth.FirebaseAuth

/** Actions from the race birds page (race_navigation). */
class RaceDetailsPageDirections private constructor() {
    /** Opens BirdsAdd (R.id.birdsAdd2) for the signed-in user with the given categories. */
    private class AddBird(private val catList: List<*>, private val uid: String, private val raceID: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_raceBirdsPageFragment_to_birdsAdd2
        override fun getArguments(): Bundle = Bundle().apply {
            putString("uid", uid)
            putString("raceID", raceID)
            putParcelableArray("catList", catList.map { it as Parcelable }.toTypedArray())
        }
    }

    companion object {
        @JvmStatic
        fun actionRaceDetailsPageToAddBird(catList: List<Any?>, raceID: String = ""): NavDirections =
            AddBird(catList, FirebaseAuth.getInstance().uid ?: "", raceID)
    }
}
