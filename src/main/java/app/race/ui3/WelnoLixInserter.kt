/*
 * Passes the race participant database to raceDao.addWelnoLix when the instance is invoked like a
 * function from a coroutine.
 */
package app.race.ui3

import com.dranolix.racemanager.datamodel.RacePartiDatabase
import rf.RaceViewModel

class WelnoLixInserter constructor(
    private val repository: RaceViewModel,
    private val database: RacePartiDatabase
) {
    suspend operator fun invoke() {
        repository.raceDao.addWelnoLix(database)
    }
}
