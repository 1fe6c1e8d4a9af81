/*
 * Pairs a racer with their final result and points, plus an optional bird and race, as a
 * Parcelable for passing between Android components.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultModel (
    var user: RacerModelSmall,
    var result: FinalResultModelNew,
    var point: Int = 0,
    var bird: BirdInfoModelRace?=null,
    var raceModel: RaceModelNew? = null): Parcelable {

}
