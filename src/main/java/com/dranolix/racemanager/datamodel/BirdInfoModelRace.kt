package com.dranolix.racemanager.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Bird Info Model class
 * */

// Data class to represent a bird entry of a race
data class BirdInfoModelRace(
    var id: String = "",  // Unique identifier for the bird
    val ringno: String = "",  // Ring number of the bird
    val color: String = "",  // Color of the bird
    val sex: String = "",  // Sex of the bird
    val year: Int = 0,  // Year of the bird
    val ir: String = "",
    val or: String = "",
    val resid: String = "",
    var cat: String = "",
    var time: Long = 0,
) : Parcelable {
    // Converts the bird data to a Map, leaving out empty optional fields
    fun toSmall(): Map<String, Any> {
        val map = mutableMapOf<String, Any>(
            "ringno" to ringno,
            "color" to color,
            "sex" to sex,
            "year" to year,
            "time" to time
        )

        // Optional fields go in only when non-empty, so readers must allow the ir, or, resid and
        // cat keys to be missing. The id is never included.
        if (ir.isNotEmpty()) map["ir"] = ir
        if (or.isNotEmpty()) map["or"] = or
        if (resid.isNotEmpty()) map["resid"] = resid
        if (cat.isNotEmpty()) map["cat"] = cat

        return map
    }

    class Creator : Parcelable.Creator<BirdInfoModelRace> {
        override fun createFromParcel(parcel: Parcel): BirdInfoModelRace {
            // Reads must follow the exact order and types of writeToParcel. The !! holds because
            // writeToParcel only writes non-null strings.
            return BirdInfoModelRace(
                id = parcel.readString()!!,
                ringno = parcel.readString()!!,
                color = parcel.readString()!!,
                sex = parcel.readString()!!,
                year = parcel.readInt(),
                ir = parcel.readString()!!,
                or = parcel.readString()!!,
                resid = parcel.readString()!!,
                cat = parcel.readString()!!,
                time = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<BirdInfoModelRace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BirdInfoModelRace> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Write the data of the object to the Parcel
    override fun writeToParcel(out: Parcel, i: Int) {
        // Keep this order in step with createFromParcel; a swap silently shifts every later field.
        out.writeString(id)
        out.writeString(ringno)
        out.writeString(color)
        out.writeString(sex)
        out.writeInt(year)
        out.writeString(ir)
        out.writeString(or)
        out.writeString(resid)
        out.writeString(cat)
        out.writeLong(time)
    }
}
