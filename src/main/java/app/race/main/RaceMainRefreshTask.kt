package app.race.main

import com.dranolix.racemanager.raceinfoUI.main.RaceMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Started by RaceMainObserver when the racer map changes: sorts the racers and keeps the accepted
 * ones off the main thread (AcceptedRacersFilter), then shows them on the main thread
 * (ParticipantsUpdater).
 */
class RaceMainRefreshTask(private val main: RaceMain, private val racers: Map<*, *>) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val accepted = withContext(
            Dispatchers.IO,
            AcceptedRacersFilter(racers, null) as suspend CoroutineScope.() -> Any?
        ) as Collection<*>
        withContext(
            Dispatchers.Main,
            ParticipantsUpdater(main, ArrayList(accepted), null) as suspend CoroutineScope.() -> Any?
        )
    }
}
