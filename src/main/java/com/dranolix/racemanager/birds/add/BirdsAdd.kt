/*
 * Shows a form for one bird's ring number, year, color and sex, and creates, updates or deletes
 * that bird in the Firebase Realtime Database. onCreateView must run first: it inflates the
 * binding, loads color suggestions from Remote Config and fills in the current year.
 * onActivityCreated then reads the fragment arguments and picks the storage path, either the
 * user's own list under Birds/<uid> or a race copy under Races/<raceId>/Birds/<uid>. For an
 * existing bird it also starts a one-time read of the stored record and shows the save button.
 * saveBird, deleteBird and pickYear run from the click listeners and use the state set up by those
 * two callbacks.
 */
package com.dranolix.racemanager.birds.add

import android.app.AlertDialog
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import birds.BirdsAddArgs
import birds.BirdSaveViewModel
import birds.BirdsAddClickListener
import birds.BirdsDialogClickListener
import app.support2.FirebaseDatabaseHolder
import app.ui.support.FocusChangeHandler
import app.listeners.SnapshotListener
import app.args.AppInterop
import app.racemanager.dispatch.CallbackDispatcher
import app.databinding.BirdFormBaseBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.BirdInfoModel
import android.widget.NumberPicker
import java.util.Calendar

class BirdsAdd : Fragment() {
    /**
     * Assigned in onCreateView; onActivityCreated and every action method read it, so none of them
     * may run before the view exists.
     */
    internal lateinit var binding: BirdFormBaseBinding
    /**
     * Starts as the current calendar year and is replaced by pickYear. saveBird falls back to it
     * when the year field does not parse.
     */
    var year: Int? = null
    var selectedValue: String? = null
    private var colors: List<String> = listOf()
    private lateinit var viewModel: BirdSaveViewModel
    /**
     * Null while a new bird is being entered. Once set from the birdID argument, it makes saveBird
     * update instead of add and lets deleteBird act.
     */
    private var birdKey: String? = null
    /**
     * Empty means the bird belongs to the user's own list; any other value routes every read and
     * write to that race's copy.
     */
    var raceId = ""
    var locked = false
    /**
     * Read by isLockedByBasket whenever raceId is non-empty; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backupBirdRace : BirdInfoModelRace

    private lateinit var args: BirdsAddArgs
    fun getArgs(): BirdsAddArgs = args
    /** The arguments under the name the snapshot listener (SnapshotListener kind 2) uses. */
    val nArgs: BirdsAddArgs get() = args


    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {


        viewModel = ViewModelProvider(this).get(BirdSaveViewModel::class.java)
        viewModel.birdSaved.observe(viewLifecycleOwner, CallbackDispatcher(this, 5))

        // The `!!` throws if the fragment was created without an arguments bundle.
        args = arguments?.let { AppInterop.birdsAddArgsFromBundle(it) }!!
        raceId = getArgs().raceID
        // The view model's birdKey holds the user id, which forms the <uid> segment of every path.
        // It is separate from this fragment's own birdKey, which holds the bird id.
        viewModel.birdKey = getArgs().uid
        locked = getArgs().isAdminCalled
        val birdID = getArgs().birdID
        if (birdID != null) {
            birdKey = getArgs().birdID
            // Example: uid "u1" and birdID "b7" give Birds/u1/Data/b7 when raceId is empty, and
            // Races/r3/Birds/u1/b7 when raceId is "r3".
            val dataReference = if (raceId.isEmpty()) {
                FirebaseDatabaseHolder.database.getReference("Birds/" + viewModel.birdKey + "/Data/" + birdID)
            } else {
                FirebaseDatabaseHolder.database.getReference("Races/" + raceId + "/Birds/" + viewModel.birdKey + "/" + birdID)
            }
            dataReference.addListenerForSingleValueEvent(SnapshotListener(this, 2))
            binding.saveButton.visibility = View.VISIBLE
            binding.saveButton.setOnClickListener(BirdsAddClickListener(this, 0))
            val transitionInflater = TransitionInflater.from(context)
            sharedElementEnterTransition = transitionInflater.inflateTransition(android.R.transition.move)
            // The transition name is the bird id, so the shared-element move only pairs with a
            // view that uses the same id as its name.
            ViewCompat.setTransitionName(binding.ringNoLayout, getArgs().birdID)
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_birds_add, container, false)

        // The config string is a "?"-separated list; for example "Blue?Red" becomes the two
        // suggestions Blue and Red.
        colors = FirebaseRemoteConfig.getInstance().getString("BirdsColor").split("?").toList()
        year = Calendar.getInstance()[Calendar.YEAR]
        binding.yearInput.setText(year.toString())

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, colors)
        binding.colorInput.setAdapter(adapter)
        binding.deleteButton.setOnClickListener(BirdsAddClickListener(this, 1))
        binding.yearInput.setOnClickListener(BirdsAddClickListener(this, 2))
        binding.colorInput.onFocusChangeListener = FocusChangeHandler(this, 2)
        return binding.root
    }

    // Birds of a race that are already basketed can only be changed or deleted by an admin
    val isLockedByBasket: Boolean
        get() {
            // Showing the alert is a side effect of this getter, so each read while basketed opens
            // another dialog.
            if (raceId.isNotEmpty()) {
                if (!locked) {
                    if (backupBirdRace.ir.isNotEmpty() || backupBirdRace.or.isNotEmpty() || backupBirdRace.resid.isNotEmpty()) {
                        showAlert("Deleting/Updating Not possible after Basket.\nOnly Admin can delete/update this bird", true)
                        return true
                    }
                }
            }
            return false
        }

    fun showAlert(messg: String, action: Boolean) {
        AlertDialog.Builder(requireActivity())
                .setMessage(messg)
                .setNegativeButton("Ok", BirdsDialogClickListener(action, this))
                .create()
                .show()
    }

    fun getBinding(): BirdFormBaseBinding = binding

    /**
     * Save (or update) button, BirdsAddClickListener kind 1. A ring number is required. A bird of
     * the user's list is written through BirdSaveViewModel.saveBird (Data and List entries); a
     * race copy is updated in place at Races/<raceId>/Birds/<uid>/<birdID>, unless basketed.
     */
    fun saveBird() {
        // The ring number is trimmed first, so input made only of spaces counts as empty and stops
        // the save.
        val ringno = binding.ringNoInput.text?.toString()?.trim().orEmpty()
        if (ringno.isEmpty()) {
            binding.ringNoLayout.error = "Enter Ring No."
            return
        }
        binding.ringNoLayout.error = null
        // Year fallback example: "2015" gives 2015, while "abc" or an empty field gives the year
        // field, or 0 if that is null.
        val birdYear = binding.yearInput.text?.toString()?.trim()?.toIntOrNull() ?: year ?: 0
        val color = binding.colorInput.text?.toString().orEmpty()
        // Sex is "M", "F", or an empty string when neither radio button is checked.
        val sex = if (binding.maleRadio.isChecked) "M" else if (binding.femaleRadio.isChecked) "F" else ""
        // The outcome comes back through birdSaved (CallbackDispatcher kind 5).
        if (raceId.isEmpty()) {
            val bird = BirdInfoModel(ringno, color, "", "", "", sex, birdYear)
            if (birdKey == null) viewModel.addBird(bird) else viewModel.saveBird(bird, birdKey)
        } else {
            // Race copies are never created here, and a basketed copy is left unchanged unless
            // locked (admin) is set.
            if (birdKey == null || isLockedByBasket) return
            // updateChildren writes only these four keys and leaves the other children of the race
            // entry untouched.
            val updates = mapOf<String, Any>("ringno" to ringno, "color" to color, "sex" to sex, "year" to birdYear)
            FirebaseDatabaseHolder.database.getReference("Races/" + raceId + "/Birds/" + viewModel.birdKey + "/" + birdKey)
                .updateChildren(updates)
        }
        // For existing birds, birdSaved is set right away, before the asynchronous write
        // completes; new birds depend on the view model to report the outcome.
        if (birdKey != null) viewModel.birdSaved.value = true
    }

    /**
     * Delete button (shown only for a stored bird), BirdsAddClickListener kind 0. A race copy that
     * is basketed stays unless an admin opened the form.
     */
    fun deleteBird() {
        // A new, unsaved bird has no key, so nothing is deleted and no alert is shown.
        val key = birdKey ?: return
        if (raceId.isEmpty()) {
            // Writing null removes the node. Both the Data and List entries of the user's bird are
            // removed.
            FirebaseDatabaseHolder.database.getReference("Birds/" + viewModel.birdKey + "/Data/" + key).setValue(null)
            FirebaseDatabaseHolder.database.getReference("Birds/" + viewModel.birdKey + "/List/" + key).setValue(null)
        } else {
            if (isLockedByBasket) return
            FirebaseDatabaseHolder.database.getReference("Races/" + raceId + "/Birds/" + viewModel.birdKey + "/" + key).setValue(null)
        }
        // The alert appears as soon as the deletes are issued, not when they complete.
        showAlert("Bird Deleted", true)
    }

    /**
     * Year field, BirdsAddClickListener kind 2: picks a year from 30 years back to the current one.
     */
    fun pickYear() {
        val current = Calendar.getInstance()[Calendar.YEAR]
        val picker = NumberPicker(requireContext())
        picker.minValue = current - 30
        picker.maxValue = current
        // The starting value is clamped into range; for example, a stored year 40 years back opens
        // the picker at current - 30.
        picker.value = (year ?: current).coerceIn(current - 30, current)
        AlertDialog.Builder(requireActivity())
            .setTitle("Year")
            .setView(picker)
            .setPositiveButton("Ok") { dialog, _ ->
                year = picker.value
                binding.yearInput.setText(picker.value.toString())
                dialog.dismiss()
            }
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

}
