/*
 * Looks up race k in the local store on the IO dispatcher and passes it to owner.addRace. When
 * nothing is cached, it instead starts a one-shot remote read of Races/k/Info, which
 * SwitchedValueListener mode 2 handles.
 */
package app.club.ui

import app.database.DatabasePaths
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.datamodel.RaceModelNew
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.database.SwitchedValueListener

suspend fun loadRaceCoroutine(owner: ClubViewModel, k: String , registered: ArrayList<Any>) {
    val cl: RaceModelNew? =
        withContext(Dispatchers.IO){owner.database.getRaceDataNew(k)}
    if (cl == null) {
        DatabasePaths.reference("Races/", k, "/Info", FirebaseDatabaseHolder.database)
            .addListenerForSingleValueEvent(SwitchedValueListener(2, owner, registered))
    } else owner.addRace(cl)
}
