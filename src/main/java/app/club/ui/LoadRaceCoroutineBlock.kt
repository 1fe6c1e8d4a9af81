package app.club.ui

import com.dranolix.racemanager.datamodel.RaceModelNew
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine blocks the Java callers launch on ClubViewModel.scope: UserTokenLoader starts
 * [LoadRaceCoroutine] per race id, SwitchedValueListener (kind 2) starts [RaceCacheCoroutine] for
 * finished races. Each runs the suspend function of the file of the same name.
 */
class LoadRaceCoroutine(
    private val owner: ClubViewModel,
    private val raceId: String,
    private val registered: ArrayList<Any>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadRaceCoroutine(owner, raceId, registered)
}

class RaceCacheCoroutine(
    private val owner: ClubViewModel,
    private val race: RaceModelNew,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = raceCacheCoroutine(owner, race)
}
