package app.club.ui

import app.database.DatabasePaths
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.datamodel.RaceModelNew
import kotlinx.coroutines.withContext
import app.race.bridge.h0_2
import app.database.l_2

suspend fun loadRaceCoroutine(owner: ClubViewModel, k: String , registered: ArrayList<Any>) {
    val cl: RaceModelNew? =
        withContext(h0_2.b){RaceDataLoader(owner, k)}
    // When the loader returns null, the race info is read from Races/<k>/Info in the Firebase
    // database instead.
    if (cl == null) {
        DatabasePaths.reference("Races/", k, "/Info", FirebaseDatabaseHolder.database)
            .b(l_2(2, owner, registered))
    } else owner.addRace(cl)
}
