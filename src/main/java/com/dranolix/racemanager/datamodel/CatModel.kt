/*
 * Holds an entry's identity, name, optional color, optional start and completion times, a status
 * code, an optional RaceStopTimeModel and an optional list of integers, readable by Jackson and
 * passable through an Android Parcel. Unknown JSON properties are ignored, and the all-default
 * constructor parameters give Jackson a no-argument constructor. Each nullable field except color
 * is written behind an int flag (1 present, 0 absent), and the Creator reads those flags back in
 * the same order.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class CatModel(
    var idRef: String = "",
    val name: String = "",
    val color: String? = null,
    val raceStartTime: Long? = null,
    val raceCompleteTime: Long? = null,
    var status: Int = 1,
    var stopModel: RaceStopTimeModel? = null,
    var pointTable: List<Int>? = null
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(idRef)
            writeString(name)
            // writeString encodes null itself, so color needs no presence flag, unlike the
            // nullable Longs below.
            writeString(color)
            raceStartTime?.let {
                writeInt(1)
                writeLong(it)
            }?: writeInt(0)
            raceCompleteTime?.let {
                writeInt(1)
                writeLong(it)
            }?: writeInt(0)
            writeInt(status)
            stopModel?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            }?: writeInt(0)
            // The list is written as flag, size, then each element; for [3, 5] the stream is 1, 2,
            // 3, 5.
            pointTable?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { writeInt(it) }
            }?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CatModel> {
        override fun createFromParcel(parcel: Parcel): CatModel {
            // idRef and name are non-null asserted; writeToParcel always writes them from non-null
            // Strings.
            return CatModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                if(parcel.readInt() == 0) null else RaceStopTimeModel.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else {
                    val nums: ArrayList<Int> = arrayListOf()
                    // The range bound calls readInt once, before the loop starts, so it consumes
                    // the size and each iteration then reads one element.
                    for(i in 0 until parcel.readInt()) { nums.add(parcel.readInt()) }
                    nums
                }
            )
        }

        override fun newArray(size: Int): Array<CatModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatModel> = Creator()
    }
}
