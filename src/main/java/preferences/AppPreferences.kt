package preferences

import android.content.Context
import android.content.SharedPreferences
import com.dranolix.racemanager.datamodel.SPreference

/** The app's shared preferences file ("RaceManagerSP"), the one SPreference writes. */
class AppPreferences(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences(SPreference.preferenceName, Context.MODE_PRIVATE)
}
