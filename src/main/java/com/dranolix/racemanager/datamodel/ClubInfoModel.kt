/*
 * Carries a club's names, icon, date, link, id, license value and count, and a federation flag
 * through an Android Parcel, with every field non-null and defaulted. The Creator reads the fields
 * in the same order writeToParcel writes them.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcel
import android.os.Parcelable

data class ClubInfoModel(
    val name: String = "",
    val fullname: String = "",
    val icon: String = "",
    val date: Long = 0,
    val link: String = "",
    val id: String = "",
    val license: Long = 0L,
    val licensecount: Int = 0,
    val federationLive: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            writeString(fullname)
            writeString(icon)
            writeLong(date)
            writeString(link)
            writeString(id)
            writeLong(license)
            writeInt(licensecount)
            // Parcel has no plain boolean write here, so the flag goes as an int: 1 for true, 0
            // for false; on read any nonzero value becomes true.
            writeInt(if(federationLive) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ClubInfoModel> {
        override fun createFromParcel(parcel: Parcel): ClubInfoModel {
            // Arguments are evaluated left to right, so this positional order must match the write
            // order; swapping two String fields would silently swap their values.
            return ClubInfoModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                parcel.readLong(), parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ClubInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubInfoModel> = Creator()
    }
}
