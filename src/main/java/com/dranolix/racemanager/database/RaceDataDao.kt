/*
 * Room DAO for race data rows and race participant rows, used through
 * RaceDataDatabase.raceDataDao.
 */
package com.dranolix.racemanager.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacePartiDatabase

@Dao
interface RaceDataDao {

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addRaceDataNew (raceData : RaceModelNew)

    /**
     * Synchronous lookup that returns null when no row has the given raceKey.
     */
    @Query("SELECT * FROM race_data_model WHERE raceKey =:key")
    fun getRaceDataNew(key : String) : RaceModelNew?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addWelnoLix (racePartiDatabase : RacePartiDatabase)

    /**
     * The LiveData re-emits whenever the table changes; it holds null while no row matches.
     */
    @Query("SELECT * FROM test_racers_database WHERE raceKey =:raceId ORDER BY date DESC")
    fun getPartiData(raceId: String) : LiveData<RacePartiDatabase?>
}
