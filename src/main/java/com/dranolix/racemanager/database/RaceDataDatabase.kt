/*
 * Room database holding RaceModelNew and RacePartiDatabase, with JSON-backed type converters for
 * their map and list columns. getInstance lazily builds a single process-wide instance under a
 * lock and caches it in INSTANCE. On a schema version change, the listed migrations are tried
 * first.
 */
package com.dranolix.racemanager.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dranolix.racemanager.database.converters.CatMapConverter
import com.dranolix.racemanager.database.converters.FlyingTimeListConverter
import com.dranolix.racemanager.database.converters.IntListConverter
import com.dranolix.racemanager.database.converters.RaceWelnoLixConverter
import com.dranolix.racemanager.database.converters.StringListConverter
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacePartiDatabase
import app.support2.TypeAdapters.typeAdapter7
import app.support2.TypeAdapters.typeAdapter8
import app.support2.TypeAdapters.typeAdapter9
import app.support2.TypeAdapters.typeAdapter10
import app.support2.TypeAdapters.typeAdapter11
import app.support2.TypeAdapters.typeAdapter12
import app.support2.TypeAdapters.typeAdapter13
import app.support2.TypeAdapters.typeAdapter14

/**
 * Version 19 is the target for the migrations registered in getInstance.
 */
@Database(entities = [RaceModelNew::class, RacePartiDatabase::class], version = 19, exportSchema = false)
@TypeConverters(RaceWelnoLixConverter::class, CatMapConverter::class, IntListConverter::class, StringListConverter::class, FlyingTimeListConverter::class)
abstract class RaceDataDatabase : RoomDatabase() {

    abstract val raceDataDao: RaceDataDao

    companion object {
        /**
         * Volatile makes the cached instance written inside the lock visible to every thread.
         */
        @Volatile
        private var INSTANCE : RaceDataDatabase? = null

        /**
         * The check and the build happen together under the lock, so concurrent first callers
         * still create only one database; every call takes the lock.
         */
        fun getInstance(context : Context) : RaceDataDatabase {
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // Uses applicationContext so the database does not hold an Activity. If no
                    // chain of the added migrations leads from the stored version to 19,
                    // fallbackToDestructiveMigration drops and recreates the tables, losing their
                    // rows.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        RaceDataDatabase::class.java,
                        "race_data_database"
                    )
                        .addMigrations(
                            typeAdapter7, typeAdapter8, typeAdapter9, typeAdapter10, typeAdapter11, typeAdapter12, typeAdapter13, typeAdapter14
                        )
                        .fallbackToDestructiveMigration()
                        .build()
                    // Cached so later calls return this same instance.
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
