/*
 * Holds a race's ID, revision, version and a string-keyed map of RacerModelSmall entries, all with
 * defaults.
 */
package com.dranolix.racemanager.datamodel

data class RacePartiDatabase(
        var raceID: String = "",
        var rev: Int = 0,
        var welnoLix:Map<String, RacerModelSmall> = mapOf(),
        var version: Int = 1
)
