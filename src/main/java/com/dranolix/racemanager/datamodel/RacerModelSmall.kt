/*
 * Holds a racer's short profile as a Parcelable for passing between Android components; Jackson
 * skips unknown JSON fields, and because every property has a default, Kotlin also generates a
 * no-argument constructor.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class RacerModelSmall(
    val uid: String = "",
    val username: String = "",
    val loftlocationlat: Double = 0.0,
    val loftlocationlon: Double = 0.0,
    val loftimage: String = "",
    val profileimage: String = "",
    val profileaccepted: Boolean = false,
    val phno: String = "",
    val requirelicense:Boolean=false
    ) : Parcelable{
}
