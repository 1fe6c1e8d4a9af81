/*
 * Loads one race either from the local database or through a live database listener. The lookup
 * runs on the IO dispatcher, and a cached race is stored and published only if its id is still in
 * activeRaceIds.
 */
package app.race

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uses the cached race if there is one, otherwise listens to it online
internal suspend fun LoadRaceCoroutine(viewModel: RaceViewModel, raceId: String) {
    val raceFromDatabase = withContext(Dispatchers.IO) {
        viewModel.raceDataDao.getRaceDataNew(raceId)
    }
    if (raceFromDatabase == null) {
        viewModel.loadRaceFromInternet(raceId)
    } else {
        Log.d("converter", "Getting data from database for raceid- $raceId")
        if (viewModel.activeRaceIds.contains(raceFromDatabase.id)) {
            viewModel.racesById[raceFromDatabase.id] = raceFromDatabase
            viewModel.publishRaces()
        }
    }
}
