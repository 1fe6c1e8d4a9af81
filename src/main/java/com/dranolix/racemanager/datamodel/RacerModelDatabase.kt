/*
 * Pairs one racer's profile with that racer's results, keyed by string.
 */
package com.dranolix.racemanager.datamodel

data class RacerModelDatabase(
    val racerInfo: RacerModel, val result : Map<String, FinalResultModel>
)
