/*
 * Groups one race with its participant, result and bird maps, each keyed by string.
 */
package com.dranolix.racemanager.datamodel

data class PackageRace (
    var race :RaceModelNew,
    var parti : Map<String, RacerModelSmall>,
    var result : Map<String, ResultModel>,
    var bird : Map<String, BirdInfoModelRace>
        )
