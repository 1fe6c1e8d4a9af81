/*
 * Pairs a race's ID, which stays reassignable, with its RaceModel details.
 */
package com.dranolix.racemanager.datamodel

data class RaceModelDatabase(
        var raceID: String,
        val info: RaceModel
)
