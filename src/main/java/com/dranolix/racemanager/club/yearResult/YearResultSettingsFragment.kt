/*
 * Shows the year result preference screen and wires its live checkbox to dispatch callbacks.
 * onCreatePreferences loads the preferences XML and binds livePref. onActivityCreated, which the
 * code relies on running after that, observes clubInfo with CallbackDispatcher kind 14 and
 * attaches DispatchCallback kind 22 to the checkbox. clubViewModel() gives those callbacks access
 * to the activity-scoped ClubViewModel.
 */
package com.dranolix.racemanager.club.yearResult

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import app.club.ui.ClubViewModel
import com.dranolix.racemanager.R
import app.racemanager.dispatch.CallbackDispatcher
import app.ui.support.DispatchCallback

/**
 * Year result setting fragment, holding the live preference
 */
class YearResultSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Assigned in onCreatePreferences; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var livePref : CheckBoxPreference
    private val viewModel : ClubViewModel by activityViewModels { ClubViewModel.Factory(requireActivity()) }
    /** The club view model, for app.ui.support.DispatchCallback (kind 22, the live checkbox). */
    fun clubViewModel(): ClubViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        viewModel.clubInfo.observe(viewLifecycleOwner, CallbackDispatcher(this, 14))
        livePref.onPreferenceClickListener = DispatchCallback(this, 22)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.year_result_preferences, rootKey)
        // The !! throws if the XML has no preference with key year_result_live.
        livePref = findPreference("year_result_live")!!
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
