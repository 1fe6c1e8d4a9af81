/*
 * Race settings screen built on the preference library: it loads its entries from an XML resource,
 * observes the shared race LiveData, and writes edited distance or points values to the race's
 * "Info" node while updating the matching summaries. It also shows whether a notification is
 * active for the current race. The lateinit preferences must be assigned before applyEditedValue
 * or updateNotificationSummary touch them.
 */
package com.dranolix.racemanager.races.settings

import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.dranolix.racemanager.R
import com.dranolix.racemanager.services.RaceNotificationServiceNew
import app.racemanager.dispatch.CallbackDispatcher
import rf.RaceViewModel
import app.core.SharedUtils

/**
 * A simple [androidx.preference.PreferenceFragmentCompat] subclass.
 */
class BriviNiaFragment : PreferenceFragmentCompat() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this same
     * RaceViewModel instance.
     */
    val raceViewModel : RaceViewModel by activityViewModels()

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dfl: Preference
    lateinit var point: Preference
    lateinit var startPreference: Preference
    lateinit var endPreference: Preference
    lateinit var minPreference: Preference
    lateinit var maxPreference: Preference
    lateinit var unitPreference: Preference

    lateinit var notificationSwitch: SwitchPreference
    lateinit var notification: Preference
    lateinit var resetPreference: Preference

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        raceViewModel.raceLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 29))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
    }

    /**
     * The field argument picks which setting to write, and any value other than the two flags,
     * such as DEFAULT_FLAG, does nothing.
     */
    fun applyEditedValue(editText: EditText, field: Int) {
        if (editText.text.isNullOrEmpty()) {
            SharedUtils.showMessageDialog(this, "Can't be empty")
            return
        }
        when (field) {

            DISTANCE_FLAG -> {
                // Non-numeric input falls back to 100, so "abc" writes 100, while "250" writes 250
                // and shows "250 Meters".
                val newDistance = editText.text.toString().toIntOrNull() ?: 100
                raceViewModel.raceRef.child("Info").child("dfl").setValue(newDistance)
                dfl.summary = newDistance.toString() + " Meters"
            }

            POINT_FLAG -> {
                // Unlike the distance, there is no default here, so a non-numeric entry shows a
                // dialog and writes nothing.
                val points_number: Int? = editText.text.toString().toIntOrNull()
                if (points_number == null) {
                    SharedUtils.showMessageDialog(this, "Must be a number")
                    return
                }

                raceViewModel.raceRef.child("Info").child("points").setValue(points_number)

                point.summary = points_number.toString()
            }
        }
    }

    companion object {
        /**
         * These values are the field codes that applyEditedValue matches on.
         */
        const val DISTANCE_FLAG = 1
        const val POINT_FLAG = 2
        // Read (and discarded) as a static by app.club.ui.DialogClickHandler.
        const val DEFAULT_FLAG = 0
    }

    /**
     * The summary reads enabled only when the service is running and holds an id entry for this
     * race.
     */
    fun updateNotificationSummary() {
        if (RaceNotificationServiceNew.isRunning) {
            // The !! throws NullPointerException if the race LiveData has no value yet.
            if (RaceNotificationServiceNew.raceNotificationIds.containsKey(raceViewModel.raceLiveData.value!!.id)) {
                notification.summary = "Notification is enabled"
            } else {
                notification.summary = "Notification is not enabled"
            }
        } else {
            notification.summary = "Notification is not enabled"
        }
    }

}
