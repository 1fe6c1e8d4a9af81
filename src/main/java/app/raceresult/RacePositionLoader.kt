package app.raceresult

import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.raceinfoUI.result.RaceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A　class to load and set position to each racer.
 */
class RacePositionLoader(
    private val result: RaceResult,
    private val racers: ArrayList<RacerModel>
) {

    /**
     * Load position to all racer ;  to final result's publish
     */
    suspend fun load() {

        // Build the ordered racer list off the main thread
        val racerSet = withContext(Dispatchers.IO) {
            // The returned order decides the positions: the first racer gets position 1, the
            // second 2, and so on.
            FilterRacersCoroutine(result, racers, null).invoke(this, null) as ArrayList<RacerModel>
        }

        //Add position by order in the list
        racerSet.forEachIndexed { index, _ ->
            racerSet[index].position = index + 1
        }

        // Hand the numbered racers over on the main thread
        withContext(Dispatchers.Main) {
            // Publishing runs only after every racer has been numbered, so the handed-over list
            // already carries its positions.
            PublishRacersCoroutine(result, racerSet, null).invoke(this, null)
        }
    }
}
