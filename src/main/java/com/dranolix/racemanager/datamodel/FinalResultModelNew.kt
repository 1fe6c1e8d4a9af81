/*
 * Holds one bird's finish record in a race: position, finish time, distance, velocity and a review
 * status. It can be turned into two maps or written to and read from a Parcel. toFinalMap gives
 * the full record and toSmall a fixed subset. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * position is in neither map, so it only survives the Parcel round trip. accepted starts at 1,
 * which is STATUS_PENDING.
 */
data class FinalResultModelNew(
    var idRef: String = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var image: String = "",
    var timefinished: Long = 0L,
    var distance: Double = 0.0,
    var velocity: Double = 0.0,
    var totaltime: Long = 0L,
    var birdID: String? = null,
    var accepted: Int = 1, // 1 : Pending, 2 : Accepted, 3 : Rejected
    var uid: String = "",
    var or: String = "",
    var ir: String = "",
    var cat: String = "",
    var copied: Boolean = false,
    var position: Int = 0
) : Parcelable {

    /**
     * The first eleven keys are always put in. birdID, or, ir and copied are added only when
     * non-empty or true, so an unset value leaves its key out instead of storing "" or false. For
     * example, birdID = "" adds no "birdID" key.
     */
    fun toFinalMap(): Map<String, Any> {
        val finalMap = mutableMapOf<String, Any>()
        finalMap["idRef"] = idRef
        finalMap["lat"] = lat
        finalMap["lon"] = lon
        finalMap["image"] = image
        finalMap["timefinished"] = timefinished
        finalMap["distance"] = distance
        finalMap["velocity"] = velocity
        finalMap["totaltime"] = totaltime
        finalMap["accepted"] = accepted
        finalMap["uid"] = uid
        finalMap["cat"] = cat
        if (!this.birdID.isNullOrEmpty()) {
            // The !! cannot throw here because the check above has already ruled out null.
            finalMap["birdID"] = this.birdID!!
        }
        if (or.isNotEmpty()) {
            finalMap["or"] = or
        }
        if (ir.isNotEmpty()) {
            finalMap["ir"] = ir
        }
        if (copied) {
            finalMap["copied"] = true
        }
        return finalMap
    }

    /**
     * Always has exactly these eight keys, even when the strings are empty. Distance, velocity,
     * totaltime and the optional fields are left out.
     */
    fun toSmall() = mapOf(
        Pair("lat", lat),
        Pair("lon", lon),
        Pair("image", image),
        Pair("timefinished", timefinished),
        Pair("uid", uid),
        Pair("cat", cat),
        Pair("accepted", accepted),
        Pair("idRef", idRef),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel field for field. Reordering one line would shift
     * every read after it.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(idRef)
        out.writeDouble(lat)
        out.writeDouble(lon)
        out.writeString(image)
        out.writeLong(timefinished)
        out.writeDouble(distance)
        out.writeDouble(velocity)
        out.writeLong(totaltime)
        // birdID is the only field that may be null, and a null string is read back as null.
        out.writeString(birdID)
        out.writeInt(accepted)
        out.writeString(uid)
        out.writeString(or)
        out.writeString(ir)
        out.writeString(cat)
        out.writeInt(if (copied) 1 else 0)
        out.writeInt(position)
    }

    class Creator : Parcelable.Creator<FinalResultModelNew> {
        override fun createFromParcel(parcel: Parcel): FinalResultModelNew {
            val frmn = FinalResultModelNew()
            frmn.apply {
                // The !! throws if a null was read. writeToParcel writes these non-null
                // properties, so that only happens when the two orders differ.
                idRef = parcel.readString()!!
                lat = parcel.readDouble()
                lon = parcel.readDouble()
                image = parcel.readString()!!
                timefinished = parcel.readLong()
                distance = parcel.readDouble()
                velocity = parcel.readDouble()
                totaltime = parcel.readLong()
                birdID = parcel.readString()
                accepted = parcel.readInt()
                uid = parcel.readString()!!
                or = parcel.readString()!!
                ir = parcel.readString()!!
                cat = parcel.readString()!!
                // Any non-zero value reads as true, matching the 1 or 0 written above.
                copied = parcel.readInt() != 0
                position = parcel.readInt()
            }
            return frmn
        }

        override fun newArray(size: Int): Array<FinalResultModelNew?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val STATUS_PENDING = 1
        const val STATUS_ACCEPTED = 2
        const val STATUS_REJECTED = 3

        @JvmField
        val CREATOR: Parcelable.Creator<FinalResultModelNew> = Creator()
    }
}
