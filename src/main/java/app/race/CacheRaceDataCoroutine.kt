package app.race

import android.util.Log
import com.dranolix.racemanager.datamodel.RaceModelNew

// Stores the race in the local database unless it is already there
internal suspend fun CacheRaceDataCoroutine(viewModel: RaceViewModel, raceModel: RaceModelNew) {
    val raceFromDatabaseNew = viewModel.raceDataDao.getRaceDataNew(raceModel.id)
    // An existing row is left untouched, so later changes to an already cached race are never
    // written.
    if (raceFromDatabaseNew != null) {
        Log.d("converter", "Race id-${raceModel.id} is already cached")
    } else {
        viewModel.raceDataDao.addRaceDataNew(raceModel)
    }
}
