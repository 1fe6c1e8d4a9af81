/*
 * Turns clicks on race settings preferences into actions on the race view model. Each instance is
 * bound to one preference by an integer code. On a click it navigates, writes a race field to the
 * Realtime Database, starts the race notification service, or opens an input dialog whose buttons
 * hand the value to other listeners. Change events toggle the race's global visibility. Nearly
 * every branch reads the race from raceLiveData with !!, so the race must be loaded before clicks
 * or changes arrive.
 */
package brivinia

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import androidx.preference.Preference

import app.club.ui.DialogClickHandler
import common.RaceNavContext
import app.core.SharedUtils

import androidx.navigation.fragment.NavHostFragment
import com.dranolix.racemanager.R
import com.dranolix.racemanager.races.settings.BriviNiaFragment
import com.dranolix.racemanager.services.RaceNotificationServiceNew

import androidx.preference.Preference.OnPreferenceClickListener
import androidx.preference.Preference.OnPreferenceChangeListener

import java.io.Serializable


/** Handles clicks and changes of the race settings preferences; [listenerType] selects the preference. */
class BriviNiaPreferenceListener(
    private val fragment: BriviNiaFragment,
    private val listenerType: Int
) : OnPreferenceClickListener, OnPreferenceChangeListener {

    /**
     * The code passed at construction picks the branch, and the clicked preference itself is not
     * read. Any code without its own branch, including 4, falls to the else branch. Every path
     * returns true, so the click is always reported as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (listenerType) {
            0 -> {
                // A race with exactly one entry in cat gets a message instead of the tag colour
                // screen. Any other size, zero included, navigates.
                val race = fragment.raceViewModel.raceLiveData.value!!
                if (race.cat.size == 1) {
                    SharedUtils.showMessageDialog(
                        fragment, "Tag Color is available only for multi categories races"
                    )
                } else {
                    val navController = NavHostFragment.findNavController(fragment)
                    navigate(
                        navController,
                        R.id.action_briviNiaFragment_to_tagColorFragment,
                        null
                    )
                }
            }

            1 -> {
                // Writes the fixed value 3 to the race's Info/status node straight away, with no
                // confirmation step.
                fragment.raceViewModel.raceRef.child("Info")
                    .child("status")
                    .setValue(3)
            }

            2 -> {
                val navController = NavHostFragment.findNavController(fragment)
                navigate(
                    navController,
                    R.id.action_briviNiaFragment_to_federationRacesListFragment,
                    null
                )
            }

            3 -> {
                val race = fragment.raceViewModel.raceLiveData.value!!
                // The points table screen is blocked only when all three sources are missing: race
                // points is null, the race pointTable is null or empty, and the category
                // pointTable is null. A category table that is empty but not null still lets
                // navigation go ahead.
                if (race.points == null) {
                    val pointTable = fragment.raceViewModel.raceLiveData.value!!.pointTable
                    if (pointTable == null || pointTable.isEmpty()) {
                        val cat = fragment.raceViewModel.catLiveData.value!!
                        if (cat.pointTable == null) {
                            SharedUtils.showMessageDialog(
                                fragment, "point not set"
                            )
                            // Returns early so the navigation below does not run.
                            return true
                        }
                    }
                }
                val navController = NavHostFragment.findNavController(fragment)
                val bundle = Bundle()
                // Passes fromReport = false as the only argument to the points table destination.
                bundle.putBoolean(
                    "fromReport",
                    false
                )
                navController.navigate(
                    R.id.action_briviNiaFragment_to_pointsTableFragment,
                    bundle,
                    null
                )
            }

            5 -> {
                // Builds the start intent with the race id, an admin flag fixed to true, a display
                // name and the start_service action. For a race named Spring Cup of club North,
                // the RACE_NAME extra is "Spring Cup - North".
                val context = fragment.requireContext()
                val intent = Intent(
                    fragment.requireContext(),
                    RaceNotificationServiceNew::class.java
                ).putExtra(
                    "raceid",
                    fragment.raceViewModel.raceLiveData.value!!.id
                )
                    .putExtra("isadmin", true)
                val raceModel = fragment.raceViewModel.raceLiveData.value!!
                context.startService(
                    intent.putExtra(
                        "RACE_NAME",
                        raceModel.name + " - " + fragment.raceViewModel.raceLiveData.value!!.clubName
                    )
                        .setAction("start_service")
                )
                // Refreshes the preference summary right after the start request. startService
                // returns before the service has run.
                fragment.updateNotificationSummary()
            }

            6 -> {
                // dfl is read before the status check and becomes the dialog's starting text.
                val dflText =
                    fragment.raceViewModel.raceLiveData.value!!.dfl.toString()
                // For a race whose status is 4, the click does nothing beyond returning true.
                if (fragment.raceViewModel.raceLiveData.value!!.status != 4) {
                    val builder =
                        AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle(
                        "Allowed distance from loft range"
                    )
                    val editText = EditText(
                        fragment.requireContext()
                    )
                    editText.inputType = 2
                    editText.setText(dflText)
                    builder.setView(editText)
                    // The OK listener receives the EditText itself, so the entered text is read
                    // when the button is pressed, not now.
                    builder.setPositiveButton(
                        "OK",
                        ItemLongClickListener(
                            fragment,
                            editText
                        )
                    )
                    builder.setNegativeButton("Cancel", RaceNavContext(29))
                    builder.show()
                }
            }

            7 -> {
                val pointTable = fragment.raceViewModel.raceLiveData.value!!.pointTable
                // If the race has a non-empty point table, or else the category does, the dialog
                // is skipped and the points table screen below opens instead.
                if (pointTable == null || pointTable.isEmpty()) {
                    val catPointTable = fragment.raceViewModel.catLiveData.value!!.pointTable
                    if (catPointTable == null || catPointTable.isEmpty()) {
                        val builder =
                            AlertDialog.Builder(fragment.requireContext())
                        builder.setTitle("Point for 1st placement")
                        val editText = EditText(
                            fragment.requireContext()
                        )
                        editText.inputType = 2
                        val points =
                            fragment.raceViewModel.raceLiveData.value!!.points
                        // Prefills the current first-place points, or 10 when none are set. A race
                        // with points 25 shows "25".
                        editText.setText((points ?: 10).toString())
                        builder.setView(editText)
                        builder.setPositiveButton(
                            "OK",
                            DialogClickHandler(
                                fragment,
                                editText, 18
                            )
                        )
                        builder.setNegativeButton("Cancel", RankActionItemClickListener(0))
                        builder.setNeutralButton(
                            "Customize",
                            ItemClickListener(
                                fragment,
                                1
                            )
                        )
                        builder.show()
                        // Returns here so the dialog is the only result. Without this return the
                        // code would also navigate to the points table.
                        return true
                    }
                }
                val navController = NavHostFragment.findNavController(fragment)
                val bundle = Bundle()
                bundle.putBoolean(
                    "fromReport",
                    false
                )
                navController
                    .navigate(
                        R.id.action_briviNiaFragment_to_pointsTableFragment,
                        bundle, null
                    )
            }

            8 -> {
                val navController = NavHostFragment.findNavController(fragment)
                navigate(
                    navController,
                    R.id.action_briviNiaFragment_to_stopTimeCatListFragment,
                    null
                )
            }

            9 -> {
                // For non-admins no dialog opens and the click is ignored.
                if (fragment.raceViewModel.isAdmin) {
                    val checkedItem =
                        fragment.raceViewModel.raceLiveData.value!!.velocityUnit - 1
                    AlertDialog.Builder(fragment.requireContext())
                        .setTitle("Choose Velocity Unit").setSingleChoiceItems(
                            arrayOf("Mts/Min", "Km/Hr", "Mts/Sec"),
                            checkedItem,
                            ItemClickListener(
                                fragment,
                                0
                            )
                        )
                        .create().show()
                }
            }

            else -> {
                val navController = NavHostFragment.findNavController(fragment)
                navigate(
                    navController,
                    R.id.action_briviNiaFragment_to_raceStopFragment2,
                    null
                )
            }
        }
        return true
    }

    override fun onPreferenceChange(preference: Preference, serializable: Any?): Boolean {
        // The cast throws if the new value is not a Boolean, so this listener fits only
        // Boolean-valued preferences.
        val booleanValue =
            serializable as Boolean
        // The flag is written under Info/globalVisible first, then the RacesGlobal index is
        // updated to match it.
        fragment.raceViewModel.raceRef.child(
            "Info"
        ).child("globalVisible").setValue(booleanValue)
        if (booleanValue) {
            val reference =
                fragment.raceViewModel.firebaseDb.getReference("RacesGlobal")
            val race = fragment.raceViewModel.raceLiveData.value!!
            // Making the race visible adds an entry under RacesGlobal keyed by race id, with the
            // race date as its value.
            reference.child(race.id)
                .setValue(
                    fragment.raceViewModel.raceLiveData.value!!.raceDate
                )
        } else {
            val reference =
                fragment.raceViewModel.firebaseDb.getReference("RacesGlobal")
            val race = fragment.raceViewModel.raceLiveData.value!!
            // Writing null removes the race's entry from RacesGlobal in the Realtime Database.
            reference.child(race.id).setValue(null)
        }
        // Returning true lets the preference keep the new value.
        return true
    }
}
