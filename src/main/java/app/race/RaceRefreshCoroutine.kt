package app.race

import com.dranolix.racemanager.datamodel.RaceModelNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Caches a finished race on the IO dispatcher
internal suspend fun RaceRefreshCoroutine(viewModel: RaceViewModel, raceModel: RaceModelNew) {
    // raceScope runs on Main, so the dao calls are moved to IO.
    withContext(Dispatchers.IO) {
        CacheRaceDataCoroutine(viewModel, raceModel)
    }
}
