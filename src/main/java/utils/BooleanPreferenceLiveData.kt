package utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A boolean of a SharedPreferences file as LiveData: the current value while observed, and every
 * change of the key (AppMainActivity follows "TimeSyncStatus" with it).
 */
class BooleanPreferenceLiveData(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defValue: Boolean
) : LiveData<Boolean>() {

    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
        if (changedKey == key) {
            value = prefs.getBoolean(key, defValue)
        }
    }

    override fun onActive() {
        super.onActive()
        value = sharedPreferences.getBoolean(key, defValue)
        sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    override fun onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(changeListener)
        super.onInactive()
    }
}
