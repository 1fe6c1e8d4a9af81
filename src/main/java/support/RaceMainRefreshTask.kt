package support

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Follows the stored clock-sync flag ("TimeSyncStatus" in RaceManagerSP): emits its value while
 * observed and again whenever the sync listener changes it.
 */
class RaceMainRefreshTask(
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: Boolean
) : LiveData<Boolean>() {

    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            if (key == KEY) {
                value = preferences.getBoolean(KEY, defaultValue)
            }
        }

    /** Starts following the flag for [owner]'s lifecycle. */
    fun start(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        observe(owner, observer)
    }

    override fun onActive() {
        super.onActive()
        value = sharedPreferences.getBoolean(KEY, defaultValue)
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onInactive()
    }

    companion object {
        const val KEY = "TimeSyncStatus"
    }
}
