/*
 * Holds one racer's loft, finish and result data for the Firebase Realtime Database and Android
 * parcels, and copies the finish fields into a FinalResultModel.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Firebase can build the object through the no-argument constructor,
 * and unknown keys in stored data are ignored.
 */
@IgnoreExtraProperties
@Parcelize
data class RacerModel(
    val uid: String = "",
    val username: String = "",
    val loftlocationlat: Double = 0.0,
    val loftlocationlon: Double = 0.0,
    val loftimage: String = "",
    var finallocationlat: Double = 0.0,
    var finallocationlon: Double = 0.0,
    var finalimage: String = "",
    var timefinished: Long = 0,
    var distance: Double = 0.0,
    var velocity: Double = 0.0,
    val profileimage: String = "",
    val profileaccepted: Boolean = false,
    var racecompleted: Boolean = false,
    val phno: String = "",
    var totaltime: Long = 0,
    var position: Int = 0,
    var requirelicense: Boolean = false,
    var ir: String = "",
    var or: String = "",
    var birdID: String = "",
    var index: String = "",
    var cat: String = "",
) : Parcelable {
    /**
     * Copies finish location, image, times, distance, velocity, bird and category fields;
     * racecompleted becomes accepted, and the loft, profile, phone, position and license fields
     * are dropped.
     */
    fun toFinalResult(): FinalResultModel {
        return FinalResultModel(
            finallocationlat = finallocationlat,
            finallocationlon = finallocationlon,
            finalimage = finalimage,
            timefinished = timefinished,
            distance = distance,
            velocity = velocity,
            totaltime = totaltime,
            birdID = birdID,
            accepted = racecompleted,
            uid = uid,
            or = or,
            ir = ir,
            cat = cat
        )
    }
}
