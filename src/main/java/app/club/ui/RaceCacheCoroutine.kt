/*
 * Caches a race in the local database on the IO dispatcher, inserting it only when its id is
 * absent and logging otherwise.
 */
package app.club.ui

import android.util.Log
import com.dranolix.racemanager.datamodel.RaceModelNew
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun raceCacheCoroutine(owner: ClubViewModel, it: RaceModelNew) {
    withContext(Dispatchers.IO) {
        if (owner.database.getRaceDataNew(it.id) == null) owner.database.addRaceDataNew(
            it
        ) else Log.d("converter", "Race id-" + it.id + " is already cached")
    }
}
