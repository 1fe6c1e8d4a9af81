/*
 * Holds one pending request's profile, location and timing data as a Parcelable record, and
 * converts it into a FinalResultModel. finishedTime has no default, so every construction must
 * supply it.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PendingRequestData(
    val name: String = "",
    val phno: String = "",
    val profilepic: String = "",
    val locationlat: Double = 0.0,
    val locationlon: Double = 0.0,
    val showImage: String = "",
    val uid: String = "",
    val index: String = "",
    val finishedTime: Long,
    val profileStatus: Boolean = false,
    val reqLic: Boolean = false,
    var ir: String = "",
    var or: String = "",
    var birdID: String = "",
    var cat:String = ""
):Parcelable {

    /**
     * Arguments are positional, so their order must match the FinalResultModel constructor. Fixed
     * zeros and false fill the slots between, and name, phno, profilepic, index, profileStatus and
     * reqLic are not passed.
     */
    fun toFinalResult():FinalResultModel {
    return  FinalResultModel(
        locationlat,
        locationlon,
        showImage,
        finishedTime,
        0.0,
        0.0,
        0L,
        birdID,
        false,
        uid,
        or,
        ir,
        cat
    )
    }
}
