/*
 * Holds one bird's finish record, parcelable so it can pass between Android components, and turns
 * it into string-keyed maps for storage. toSmall gives a six-field subset, while toFinalMap gives
 * the fuller record.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinalResultModel(
    var finallocationlat : Double=0.0,
    var finallocationlon : Double=0.0,
    var finalimage: String="",
    var timefinished : Long=0,
    var distance: Double=0.0,
    var velocity: Double=0.0,
    var totaltime: Long=0,
    var birdID: String="",
    var accepted: Boolean=false,
    var uid: String = "",
    var or: String="",
    var ir: String="",
    var cat: String = ""
) : Parcelable{
    /**
     * cat is included here even when empty, unlike in toFinalMap.
     */
    fun toSmall() = mapOf(
        "finallocationlat" to finallocationlat,
        "finallocationlon" to finallocationlon,
        "finalimage" to finalimage,
        "timefinished" to timefinished,
        "uid" to uid,
        "cat" to cat
    )
    fun toFinalMap() = mutableMapOf(
        "finallocationlat" to finallocationlat,
        "finallocationlon" to finallocationlon,
        "finalimage" to finalimage,
        "timefinished" to timefinished,
        "distance" to distance,
        "velocity" to velocity,
        "totaltime" to totaltime,
        "accepted" to accepted,
        "uid" to uid
    ).apply {
        // The four optional strings are added only when non-empty, so with birdID "" and or "A"
        // the map holds ten entries: the nine fixed ones plus "or".
        if (birdID.isNotEmpty()) this["birdID"] = birdID
        if (or.isNotEmpty()) this["or"] = or
        if (ir.isNotEmpty()) this["ir"] = ir
        if (cat.isNotEmpty()) this["cat"] = cat
    }

}
