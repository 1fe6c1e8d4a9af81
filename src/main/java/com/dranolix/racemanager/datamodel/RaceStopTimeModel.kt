/*
 * Describes when a race stops: by clock time, flying time or ratio, chosen by type. It can be
 * flattened into a map or passed through an Android Parcel, where writeToParcel and Creator must
 * keep the same field order.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcel
import android.os.Parcelable

data class RaceStopTimeModel(
        val type: Int = STOP_BY_TIME,
        val ratio: Double = 0.0,
        val flyingTime: Long = 0,
        val stopTime: Long = 0
) : Parcelable {

    // Only the value that belongs to the stop type is included next to the type
    fun toMap () = mutableMapOf<String,Any>().also {
        // For example, type 2 yields only type and flyingTime; an unknown type yields only the
        // type entry.
        it["type"] = type
        if (type == STOP_BY_TIME) {
            it["stopTime"] = stopTime
        }
        if (type == STOP_BY_FLYING_TIME) {
            it["flyingTime"] = flyingTime
        }

        if (type == STOP_BY_RATIO) {
            it["ratio"] = ratio
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RaceStopTimeModel> = Creator()
        const val STOP_BY_TIME = 1
        const val STOP_BY_FLYING_TIME = 2
        const val STOP_BY_RATIO = 3
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(type)
        out.writeDouble(ratio)
        out.writeLong(flyingTime)
        out.writeLong(stopTime)
    }

    class Creator : Parcelable.Creator<RaceStopTimeModel> {

        override fun createFromParcel(parcel: Parcel): RaceStopTimeModel {
            // Reads fields in the exact order they were written: type, ratio, flyingTime,
            // stopTime.
            return RaceStopTimeModel(parcel.readInt(),parcel.readDouble(),parcel.readLong(),parcel.readLong())
        }

        override fun newArray(i: Int): Array<RaceStopTimeModel?> {
            return arrayOfNulls(i)
        }

    }

}
