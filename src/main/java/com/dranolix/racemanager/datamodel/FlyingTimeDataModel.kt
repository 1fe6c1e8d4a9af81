/*
 * Holds a start and end integer pair. Jackson reads it from JSON while ignoring unknown
 * properties, and the pair can also be passed through a Parcel.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class FlyingTimeDataModel(
    var start: Int = 0,
    var end: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(start)
        out.writeInt(end)
    }

    class Creator : Parcelable.Creator<FlyingTimeDataModel> {
        /**
         * Kotlin evaluates arguments left to right, so the first readInt fills start, matching the
         * write order.
         */
        override fun createFromParcel(parcel: Parcel) =
            FlyingTimeDataModel(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<FlyingTimeDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlyingTimeDataModel> = Creator()
    }
}
