package com.dranolix.racemanager.database

import androidx.test.core.app.ApplicationProvider
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RaceDataDatabaseTest {

    @Test
    fun finishedRaceRoundTripsThroughTheCache() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dao = RaceDataDatabase.getInstance(context).raceDataDao
        val race = RaceModelNew(
            id = "R1", clubName = "Club", name = "Race one", raceDate = 1700000000000L,
            libLat = 12.5, libLon = 77.25, admins = listOf("u1", "u2"), points = 10,
            cat = mapOf("A" to CatModel(idRef = "A", name = "A", status = 4, pointTable = listOf(5))), status = RaceModelNew.STATUS_COMPLETED,
            pointTable = listOf(10, 8, 6), singleDevice = true
        )
        runBlocking {
            withContext(Dispatchers.IO) {
                assertNull(dao.getRaceDataNew("R1"))
                dao.addRaceDataNew(race)
                assertEquals(race, dao.getRaceDataNew("R1"))
            }
        }
    }
}
