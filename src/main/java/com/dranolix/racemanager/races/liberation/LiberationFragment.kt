/*
 * Shows a race's liberation details and lets the user pick a liberation time. onCreateView
 * inflates the binding. onActivityCreated builds a fragment-scoped LiberationViewModel and, only
 * when the race has a federation ID, a FederationViewModel. It then observes raceLiveData to hook
 * timePickerListener onto dateTimeResult and to pass updates to CallbackDispatcher. The static
 * showTimePicker opens a dialog preset to the current clock and hands the user's choice to
 * LiberationTimeSetListener.
 */
package com.dranolix.racemanager.races.liberation

import android.app.TimePickerDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.dispatch2.TimeOffsets
import com.dranolix.racemanager.datamodel.CatModel
import app.databinding.AbstractTimeBinding
import federation.FederationViewModel
import federation.FederationViewModelFactory
import app.liberation.LiberationClickListener
import app.liberation.LiberationHolder
import app.racemanager.dispatch.CallbackDispatcher
import app.liberation.LiberationTimeSetListener
import app.liberation.LiberationViewModel
import rf.RaceViewModel
import java.util.Calendar
import java.util.TimeZone

class LiberationFragment: Fragment(){
    companion object{
        // Read as a static by app.liberation.LiberationTimeSetListener.
        const val INITIAL_VALUE = 0
        @JvmStatic
        fun showTimePicker(
            fragment: LiberationFragment,
            model: CatModel
        ) {
            // Time since boot plus the offset stored by TimeOffsets gives the clock value shown in
            // the picker.
            val offsetMs = TimeOffsets.getTimeOffset(fragment.requireContext())
            val t = SystemClock.elapsedRealtime() + offsetMs
            // A fixed zone, so the preset hour and minute do not depend on the device's own time
            // zone.
            val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
            cal.timeInMillis = t
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val minute = cal.get(Calendar.MINUTE)
            val listener = LiberationTimeSetListener(cal, fragment, model)
            // Passing false for is24HourView shows a 12-hour picker with AM/PM.
            TimePickerDialog(fragment.requireContext(), listener, hour, minute, false).show()
        }
    }

    /**
     * Set in onActivityCreated; it lives as long as this fragment, not the activity.
     */
    lateinit var liberationViewModel: LiberationViewModel
    lateinit var binding: AbstractTimeBinding
    val viewModel: RaceViewModel by activityViewModels()
    /**
     * Built when the fragment is created, holding a reference to this fragment.
     */
    val timePickerListener = LiberationHolder(this)
    /**
     * Stays null unless the race's federationID is non-null and not empty.
     */
    @JvmField var federationViewModel: FederationViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        liberationViewModel =
            ViewModelProvider(this).get(LiberationViewModel::class.java)

        // raceLiveData must already hold a race here, or !! throws.
        if (viewModel.raceLiveData.value!!.federationID?.isNotEmpty() == true){
            federationViewModel = ViewModelProvider(this, FederationViewModelFactory(viewModel.raceLiveData.value!!)).get(FederationViewModel::class.java)
        }

        // This runs on every race update, so without the check dateTimeResult would get the same
        // listener again each time.
        viewModel.raceLiveData.observe(viewLifecycleOwner, {
            // Register the date/time observer only once
            if (liberationViewModel.dateTimeResult.hasActiveObservers()) {
                return@observe
            }

            liberationViewModel.dateTimeResult.observe(viewLifecycleOwner, timePickerListener)
        })

        // Liberation point and the categories' time list (CallbackDispatcher 27); map and photo buttons.
        viewModel.raceLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 27))
        binding.viewInMapButton.setOnClickListener(LiberationClickListener(this, 0))
        binding.viewPhotoButton.setOnClickListener(LiberationClickListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onActivityCreated uses this binding for its button listeners, so it must be created
        // first.
        binding = AbstractTimeBinding.inflate(inflater, container, false)

        return binding.root
    }

}
