/*
 * A single click listener serves many screens: it switches on an integer case id and casts the
 * stored target to the type that case expects. Each case then acts on that target's own bindings,
 * view models and navigation. The cases clear input errors or text, toggle password visibility,
 * open dialogs, activities or settings, navigate or pop the back stack, and write tag, bird and
 * race settings into Firebase Realtime Database paths. The listener keeps no state of its own
 * beyond the pair given at construction, so the target's type must match the case id, or the cast
 * throws ClassCastException on the first click.
 */
package app.clicks

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.R
import com.dranolix.racemanager.birds.BirdsActivity
import com.dranolix.racemanager.birds.BirdsHome
import com.dranolix.racemanager.club.join.JoinClubMapFragment
import com.dranolix.racemanager.club.overAllResult.ClubOverAllResultFragment
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.login.EnterNameFragment
import com.dranolix.racemanager.raceinfoUI.birds.RaceBirds
import com.dranolix.racemanager.raceinfoUI.main.RaceMain
import com.dranolix.racemanager.raceinfoUI.main.dialogs.FlyingTimeDialog
import com.dranolix.racemanager.raceinfoUI.main.dialogs.RaceMainLiberationPhoto
import com.dranolix.racemanager.raceinfoUI.tagDetails.CaltaNoDetails
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment
import com.dranolix.racemanager.races.federation.federationRaces.FederationRacesListFragment
import com.dranolix.racemanager.races.federation.rearrange.AddFedRaceReArrangeFragment
import com.dranolix.racemanager.races.image.RaceImageFullScreenFragment
import com.dranolix.racemanager.races.loft.RaceLoftImageFragment
import com.dranolix.racemanager.races.pointsTable.PointsTableFragment
import com.dranolix.racemanager.races.raceRegister.RaceRegisterActivity
import com.dranolix.racemanager.races.result.RaceResultFragment
import com.dranolix.racemanager.races.velocityCalculator.RaceVelocityCalculatorFragment
import app.core.hideKeyboard
import app.core.showMessageDialog
import app.support2.FirebaseDatabaseHolder
import login.DialogClickListener
import app.listeners.DialogDismissListener
import app.register.RegisterCountdownTimer
import app.velocity.ui.VelocityDateListener
import app.support.ClearTextIconDelegate
import app.ui.support.DropdownEndIconDelegate
import app.support.PasswordEndIconDelegate
import adapters.PointTableAdapter
import brarito.JoinClubMapNavAction
import app.ui.birds.BirdDetailsDialogFragment
import app.velocity.ui.LocationPermissionRequestHolder
import java.util.Calendar
import java.util.TimeZone

/**
 * The target is held as Any and cast only inside onClick, so a mismatch shows up when the view is
 * tapped, not when the listener is built; any case id not listed below, including negatives, falls
 * into the velocity date picker branch.
 */
class SwitchClickListener(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            // Clearing the error to null removes the message from the input layout without
            // touching the typed text.
            0 -> (target as ItemLongClickListener).inputLayout.error = null
            1 -> {
                // With no attached EditText the tap does nothing; otherwise the text is cleared
                // before the icon state is refreshed, so the icon can react to the now empty
                // field.
                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            2 -> (target as DropdownEndIconDelegate).showDropdown()
            3 -> {
                val delegate = target as PasswordEndIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The cursor end is saved before the transformation method is swapped and set
                    // again afterwards, so the cursor stays in place; a value below zero means no
                    // selection, and nothing is restored.
                    val selectionEnd = editText.selectionEnd
                    // Toggle between hidden and visible password text
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) editText.setSelection(selectionEnd)
                    delegate.refreshIconState()
                }
            }
            4 -> {
                val a = (target as PointTableAdapter).fragmentHolder
                val fragment = a.fragment
                // A new row with value 0 is appended at the end of the points list; auto-fill is
                // switched off if it was on before the adapter is refreshed, and the list then
                // scrolls to the new last index, size minus one.
                fragment.pointsTableViewModel.items!!.add(0)
                if (fragment.binding.autoFillSwitch.isChecked) fragment.binding.autoFillSwitch.isChecked = false
                fragment.updatePointsAdapter()
                val pos = fragment.pointsTableViewModel.items!!.size - 1
                fragment.binding.pointsRecycleView.scrollToPosition(pos)
                fragment.binding.pointsRecycleView.smoothScrollBy(1, 0)
            }
            5 -> (target as BirdsHome).openBirdEditor(null, null)
            6 -> {
                val a = target as JoinClubMapFragment
                // A fix is refused while its accuracy is above 15 and fewer than 30000 ms have
                // passed since the fragment's creation time; for example, 12000 ms in, the message
                // asks the user to wait (30000 - 12000) / 1000 = 18 seconds. Once 30 seconds have
                // passed, any accuracy is accepted.
                val r = a.locationViewModel.accuracy
                val dif = (System.currentTimeMillis() - a.creationTime)
                if (r > 15f && dif < 30000) {
                    a.showMessageDialog("GPS is not much accurate \n pls wait for " + ((30000 - dif) / 1000).toInt() + " seconds")
                } else if (a.locationViewModel.location.value == null) {
                    a.showMessageDialog("Location not available")
                } else {
                    // The location value is read as a two-element array, latitude at index 0 and
                    // longitude at index 1, and both are passed to the navigation action as
                    // strings.
                    val lat = a.locationViewModel.location.value!![0]
                    val lon = a.locationViewModel.location.value!![1]
                    val latLng = LatLng(lat, lon)
                    val navController = a.findNavController()
                    navController.navigate(JoinClubMapNavAction(lat.toString(), lon.toString()))
                }
            }
            7 -> {
                val a = target as ClubOverAllResultFragment
                // Each PackageRace in the race map adds its race to the list in the map's
                // iteration order; a null map leaves the list empty, so an empty array is still
                // passed along with the selected year.
                val l = ArrayList<RaceModelNew>()
                (a.viewModel.raceMap.value as Map<*, com.dranolix.racemanager.datamodel.PackageRace>?)?.values?.forEach {
                    l.add(it.race)
                }
                val navController = a.findNavController()
                val bundle = Bundle()
                bundle.putParcelableArray("raceList", l.toTypedArray())
                bundle.putInt("year", a.viewModel.year)
                navController.navigate(
                    R.id.action_clubOverAllResultFragment_to_raceListForPointsFragment,
                    bundle,
                    null
                )
            }
            8 -> {
                val f = target as EnterNameFragment
                // Only the positive button hands off to DialogClickListener with the fragment; the
                // negative button uses a dismiss listener, so declining changes nothing.
                AlertDialog.Builder(f.requireActivity())
                    .setTitle("Log Out confirmation")
                    .setMessage("Do you like to LogOut from the current phone number?")
                    .setPositiveButton("Yes", DialogClickListener(f, 0))
                    .setNegativeButton("No", DialogDismissListener(15))
                    .create().show()
            }
            9 -> {
                val a = (target as LocationPermissionRequestHolder)
                // The intent opens the system's details page for this app's own package, built as
                // a package: URI from the activity's package name, where the user can change the
                // app's permissions.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val activity = a.activity as Activity
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
            10 -> {
                val f = (target as RaceBirds)
                // At least one selected uid is needed before the bird picker opens; otherwise an
                // Ok-only dialog explains why nothing happened.
                if (f.selectedUid.isEmpty())
                    AlertDialog.Builder(f.requireActivity())
                        .setMessage("Select Some Fanciers First")
                        .setNegativeButton("Ok") { di, _ ->
                            di.dismiss()
                        }.show()
                else {
                    // The ids of the birds already listed are sent as oldList, so the picker
                    // activity receives the current selection; the race id may be null here
                    // because it is read with a safe call.
                    val overallUid = ArrayList<String>()
                    val a = f.viewModel.birdsLiveData.value as List<com.dranolix.racemanager.datamodel.BirdInfoModelRace>?
                    a?.forEach {
                        overallUid.add(it.id)
                    }
                    val i = Intent(f.requireContext(), BirdsActivity::class.java)
                    i.putExtra("uid", f.selectedUid)
                    i.putExtra("calledFromRace", true)
                    i.putExtra("raceID", f.viewModelMain.raceLiveData.value?.id)
                    i.putExtra("oldList", overallUid)
                    // The selected category is passed only when the race has tags; the picker's
                    // result returns through the fragment's request code.
                    if (f.viewModelMain.tagList.isNotEmpty()) {
                        i.putExtra("cat", f.viewModelMain.selectedCategory.value)
                    }
                    f.startActivityForResult(i, f.requestCode)
                }
            }
            11 -> {
                val fragment = target as RaceMain
                val navController = fragment.findNavController()
                navController.navigate(R.id.action_raceInfo1_to_raceWelnoLixFragment)
            }
            12 -> {
                val dialog = target as FlyingTimeDialog
                val countDown = dialog.countdown
                val value = countDown.value
                // The countdown drops by one per tap and stops at zero; for example 3 becomes 2,
                // while 0 or null stays unchanged.
                if (value != null && value != 0) countDown.value = value - 1
            }
            13 -> {
                val f = (target as RaceMainLiberationPhoto)
                f.findNavController().popBackStack()
            }
            14 -> {
                val f = (target as CaltaNoDetails)
                // The soft keyboard is hidden through the fragment's root window token; if the
                // view or context is gone, this step is skipped and the save still runs.
                val rootView = f.view
                if (rootView != null) {
                    val context = f.context
                    if (context != null) {
                        val inputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(rootView.windowToken, 0)
                    }
                }
                // The save is blocked, with both fields marked as errors, only when both tag
                // fields are empty; one filled field is enough to continue.
                if (f.binding.tagNumberInput.text.toString().isEmpty()) {
                    if (f.binding.tagInput.text.toString().isEmpty()) {
                        Toast.makeText(
                            f.requireContext(),
                            "Outer and Inner Tag number should not be empty",
                            Toast.LENGTH_SHORT
                        ).show()
                        f.binding.tagNumberInput.error = "Empty"
                        f.binding.tagInput.error = "Empty"
                        return
                    }
                }

                // Only non-empty tag fields are written, under the keys or and ir, so a blank
                // field never overwrites a stored value with an empty string.
                val map = LinkedHashMap<String, String?>()
                if (f.binding.tagNumberInput.text.toString().isNotEmpty())
                    map.put("or", f.binding.tagNumberInput.text.toString())
                if (f.binding.tagInput.text.toString().isNotEmpty())
                    map.put("ir", f.binding.tagInput.text.toString())

                val db = FirebaseDatabaseHolder.database

                if (f.selectedBirdID.isNotEmpty()) {
                    // When a bird is selected, its node receives the tags plus resid, the result
                    // id, from a copy made by toMap; resid is then removed from the working map
                    // and replaced by birdID, so the result node gets the bird link rather than a
                    // link to itself.
                    map.put("resid", f.args.resultID!!)
                    db.getReference("Races/" + f.args.raceid + "/Birds/" + f.args.uid + "/" + (f.selectedBirdID))
                        .updateChildren(map.toMap())
                    map.remove("resid")
                    map.put("birdID", f.selectedBirdID)
                }

                // If the screen opened with a different bird linked, that bird's resid is cleared
                // first, so the result is not claimed by two birds; birdID is then written again
                // with the new selection.
                if (!f.args.selectedBird.isNullOrEmpty() && f.args.selectedBird != f.selectedBirdID) {
                    db.getReference("Races/" + f.args.raceid + "/Birds/" + f.args.uid + "/" + (f.args.selectedBird) + "/resid")
                        .setValue(null)
                    map.put("birdID", f.selectedBirdID)
                }

                // The result node is updated last with the tags and any birdID; the dialog is
                // dismissed at once, without waiting for the writes to finish.
                db.getReference("Races/" + f.args.raceid + "/Result/" + f.args.resultID).updateChildren(map.toMap())
                f.dismiss()
            }
            15 -> {
                val f = target as RaceBirdsPageFragment
                // This case follows the same picker flow as the race birds screen, but it always
                // sends the category's idRef and asserts that the race and category values are
                // present; a null value there throws NullPointerException.
                if (f.selectedKey.isEmpty())
                    f.showMessageDialog("Select Some Fanciers First")
                else {
                    val overallUid = ArrayList<String>()
                    val a = f.birdsViewModel.birdsLiveData.value
                    a?.forEach {
                        overallUid.add(it.id)
                    }
                    val i = Intent(f.requireContext(), BirdsActivity::class.java)
                    i.putExtra("uid", f.selectedKey)
                    i.putExtra("calledFromRace", true)
                    i.putExtra("raceID", f.raceViewModel.raceLiveData.value!!.id)
                    i.putExtra("oldList", overallUid)
                    i.putExtra("cat", f.raceViewModel.catLiveData.value!!.idRef)
                    f.startActivityForResult(i, f.radioIdBase)
                }
            }
            16 -> {
                val f = target as FederationRacesListFragment
                val navController = f.findNavController()
                navController.navigate(R.id.action_federationRacesListFragment_to_addFederationRaceFragment)
            }
            17 -> {
                val f = target as AddFedRaceReArrangeFragment
                // With the combine switch on, the race's existing category map is reused as is;
                // otherwise the map is rebuilt from the listed categories.
                var map: MutableMap<String, CatModel> = LinkedHashMap()
                if (f.binding.combineCatSwitch.isChecked)
                    map = f.raceViewModel.raceLiveData.value!!.cat.toMutableMap()
                else {
                    // Categories get the letters A, B, C ... as their reference ids in list order
                    f.viewModel.categories.forEachIndexed { index, it ->
                        val a: CatModel = it
                        // The letter is taken by list position, so the first category gets A and
                        // the third gets C; the CatModel objects are changed in place to carry
                        // their new idRef.
                        val idRef = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(index, index + 1)
                        a.idRef = idRef
                        map.put(idRef, a)
                    }
                }

                val viewModel = f.viewModel
                val model = f.raceModelInput
                val a = f.raceViewModel.raceLiveData.value!!
                val isCombined = f.binding.combineCatSwitch.isChecked
                val message = LinkedHashMap<String, Any?>()

                // Liberation location and photo fields are copied only when the current race has
                // no latitude, 0.0, and the input race has one, so an existing liberation point is
                // never replaced here.
                if (a.libLat == 0.0 && model.libLat != 0.0) {
                    message.putAll(
                        hashMapOf(
                            Pair("libLat", model.libLat),
                            Pair("libLon", model.libLon),
                            Pair("libPhoto", model.libPhoto),
                            Pair("libPhotoAccepted", model.libPhotoAccepted)
                        )
                    )
                }

                message.put("fedRaceOverallOnly", isCombined)

                message.put("cat", map)
                val allLc = viewModel.fedRaceList
                viewModel.database.let { p ->
                    if (allLc != null && allLc.isNotEmpty()) {
                        // Every race already in the federation list gets the same overall-only
                        // flag, which keeps all of them in step with the switch.
                        allLc.forEach { fedRace ->
                            p.getReference("Races").child(fedRace.id).child("Info").child("fedRaceOverallOnly")
                                .setValue(isCombined)
                        }
                    }
                    // With no federation id yet, one is generated and also written into the input
                    // race's own Info node together with the flag, so both races share the id;
                    // otherwise the existing id is reused.
                    if (model.federationID == null) {
                        message.put("federationID", model.genFedID())
                        p.getReference("Races").child(model.id).child("Info").updateChildren(
                            hashMapOf<String, Any>(
                                Pair(
                                    "federationID",
                                    model.genFedID()
                                ), "fedRaceOverallOnly" to isCombined
                            )
                        )
                    } else {
                        message.put("federationID", model.federationID!!)
                    }
                    // The collected changes, meaning the flag, the categories, the federation id
                    // and any liberation fields, go to the current race's Info node in one
                    // updateChildren call.
                    p.getReference("Races").child(a.id).child("Info")
                        .updateChildren(message)
                }

                // The success toast and the back navigation run right after the writes are issued,
                // not after they complete.
                Toast.makeText(f.requireContext(), "Success", Toast.LENGTH_SHORT).show()

                f.findNavController().popBackStack()
            }
            18 -> {
                val f = target as RaceImageFullScreenFragment
                AlertDialog.Builder(f.requireContext())
                    .setTitle("Do you want to re approve this result?")
                    .setMessage("Selecting Yes will take this result to pending request.")
                    .setPositiveButton("Yes", DialogClickListener(f, 8))
                    .setNegativeButton("No") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }.show()
            }
            19 -> {
                (target as RaceLoftImageFragment).showMessageDialog("No Location Available")
            }
            20 -> {
                val f = target as PointsTableFragment
                // The current category's points are stored before either branch builds what it
                // saves.
                f.storePointsForCategory()
                if (f.pointsMode == 1) {
                    // The list counts as running only when each entry is exactly one more than the
                    // next; a single entry counts only if it is 1.
                    val pItems = f.pointsTableViewModel.items!! as List<Int>
                    // Points count down by one from the first entry
                    val isNotRunningPos =
                        if (pItems.size > 1) (0..(pItems.size - 2)).firstOrNull { ind ->
                            pItems[ind] - pItems[ind + 1] != 1
                        } != null
                        else pItems[0] != 1
                    // Points are saved as a single number only for a running list whose first
                    // value equals its length: [3,2,1] saves points 3 and no table, while [5,3,1]
                    // or [4,3] save the full table and a null points value.
                    val isSingle =
                        if (!isNotRunningPos && pItems[0] == pItems.size) false else true

                    val postPoints = LinkedHashMap<String, Any?>()
                    if (!isSingle) {
                        postPoints.put("points", pItems[0])
                        postPoints.put("pointTable", null)
                    } else {
                        postPoints.put("points", null)
                        postPoints.put("pointTable", f.pointsTableViewModel.items)
                    }
                    // A single-category screen returns the values to its caller through the
                    // pointResult fragment result and writes nothing itself.
                    if (f.isSingleCategory) {
                        f.setFragmentResult(
                            "pointResult",
                            bundleOf(
                                Pair("points", postPoints["points"]),
                                Pair("pointTable", postPoints["pointTable"])
                            )
                        )
                    } else {
                        f.pointsTableViewModel
                        val raceViewModel = f.raceViewModel
                        val model = f.raceViewModel.raceLiveData.value!!
                        val RAce = raceViewModel.raceRef
                        // Every category's own pointTable is cleared before the race-level points
                        // are written, so no category-level table remains next to the race-level
                        // values.
                        for (a in model.cat.entries)
                            RAce.child("Info").child("cat").child(a.key)
                                .child("pointTable").setValue(null)
                        RAce.child("Info").updateChildren(postPoints)
                    }
                } else {
                    // In the other points mode, each category gets its own table from
                    // categoryPoints, and the race-level points and pointTable are cleared.
                    val postPoints = LinkedHashMap<String, Any?>()
                    postPoints.put("points", null)
                    postPoints.put("pointTable", null)
                    val points = f.pointsTableViewModel
                    val race = f.raceViewModel.raceRef

                    for (a in points.categoryPoints.entries) {
                        race.child("Info").child("cat").child(a.key).child("pointTable")
                            .setValue(a.value)
                    }
                    race.child("Info").updateChildren(postPoints)
                }
                f.findNavController().popBackStack()
            }
            21 -> {
                val f = target as RaceRegisterActivity
                // The tapped view is disabled before the timer starts, so further taps on it
                // cannot start another timer.
                view.isEnabled = false
                RegisterCountdownTimer(f).start()
            }
            22 -> {
                (target as RaceResultFragment).findNavController().popBackStack()
            }
            23 -> {
                val f = target as BirdDetailsDialogFragment
                f.hideKeyboard()
                // The checked chip's tag holds the bird id; NO_ID means no chip is checked, and
                // rID then stays null.
                val checkId = f.binding.chipGroup.checkedChipId
                var rID: String? = null
                if (checkId != View.NO_ID) {
                    val selectedChipId: Chip =
                        f.binding.chipGroup.findViewById(checkId)!!
                    rID = selectedChipId.tag as String
                }
                // The save proceeds when at least one of the two tag fields is filled; when both
                // are empty, both are marked with an error and nothing is written.
                if (f.binding.tagInput.text.toString().isEmpty() &&
                    f.binding.innerTagInput.text.toString().isEmpty()
                ) {
                    Toast.makeText(
                        f.requireContext(),
                        "Outer and Inner Tag number should not be empty",
                        Toast.LENGTH_SHORT
                    ).show()
                    f.binding.tagInput.error = "Empty"
                    f.binding.innerTagInput.error = "Empty"
                } else {
                    val map = LinkedHashMap<String, String?>()
                    if (f.binding.tagInput.text.toString().isNotEmpty()) map.put("or", f.binding.tagInput.text.toString())
                    if (f.binding.innerTagInput.text.toString().isNotEmpty()) map.put("ir", f.binding.innerTagInput.text.toString())
                    // When a bird is chosen, it gets the tags and the result's idRef, from a copy
                    // made by toMap; resid is then swapped for birdID in the map used for the
                    // result node.
                    if (!rID.isNullOrEmpty()) {
                        map.put("resid", f.result.idRef)
                        f.viewModel.raceRef.child("Birds").child(f.viewModel.uid).child(rID)
                            .updateChildren(map.toMap())
                        map.remove("resid")
                        map.put("birdID", rID)
                        // A previously linked bird that differs from the new one has its resid
                        // cleared, so only the new bird points to this result.
                        if (!f.result.birdID.isNullOrEmpty() && f.result.birdID != rID) {
                            f.viewModel.raceRef.child("Birds").child(f.viewModel.uid).child(f.result.birdID!!)
                                .child("resid").setValue(null)
                            map.put("birdID", rID)
                        }
                    } else {
                        // With no chip checked, any previously linked bird is unlinked, and birdID
                        // is written as null, which removes the link from the result.
                        if (!f.result.birdID.isNullOrEmpty()) f.viewModel.raceRef.child("Birds")
                            .child(f.viewModel.uid).child(f.result.birdID!!).child("resid")
                            .setValue(null)
                        map.put("birdID", null)
                    }
                    // The result node is updated last, and the dialog closes right after the
                    // writes are issued.
                    f.viewModel.raceRef.child("Result").child(f.result.idRef).updateChildren(map.toMap())
                    f.dismiss()
                }
            }
            else -> {
                val fragment = target as RaceVelocityCalculatorFragment
                // Today's date is read in the GMT+5:30 zone and used as the picker's start date;
                // the same calendar goes to the listener together with the fragment.
                val c =
                    Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
                val listener = VelocityDateListener(c, fragment)

                val dialog = DatePickerDialog(
                    fragment.requireContext(),
                    listener,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
                )
                dialog.show()
            }
        }
    }
}
