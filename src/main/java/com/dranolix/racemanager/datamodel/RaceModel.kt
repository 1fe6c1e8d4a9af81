/*
 * Parcels the legacy race model by hand. writeToParcel emits the 21 properties in declaration
 * order, and CREATOR rebuilds them positionally through the primary constructor. Adding, removing
 * or reordering a property therefore means changing both sides in step.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The old race model (Races/<id>/Info of the legacy race screen, RaceInfoActivity). Written from
 * its callers: every field has a default, so the database can build it with the no-argument
 * constructor. adminE holds the extra admins as a run of "uid?" entries and createdbyname their
 * comma-joined usernames.
 */
@Keep
data class RaceModel(
    var id: String = "",
    var name: String = "",
    var clubID: String = "",
    var club: String = "",
    var admin: String = "",
    var adminE: String = "",
    var createdbyname: String = "",
    var supervisor: String = "",
    var supervisorname: String = "",
    var displaylocation: String = "",
    var imagefolder: String = "",
    var racelocationlat: Double = 0.0,
    var racelocationlon: Double = 0.0,
    var racestarted: Boolean = false,
    var racecompleted: Boolean = false,
    var racepublished: Boolean = false,
    var racestarttime: Long = 0L,
    var racecompletetime: Long = 0L,
    var singledevice: Boolean = false,
    var velocityUnit: Int = RaceModelNew.VELOCITY_MTS,
    var points: Int? = null
) : Parcelable {

    /**
     * Field order must match createFromParcel. points is written as a presence flag, then the
     * value when present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(clubID)
        out.writeString(club)
        out.writeString(admin)
        out.writeString(adminE)
        out.writeString(createdbyname)
        out.writeString(supervisor)
        out.writeString(supervisorname)
        out.writeString(displaylocation)
        out.writeString(imagefolder)
        out.writeDouble(racelocationlat)
        out.writeDouble(racelocationlon)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero int
        // as true.
        out.writeInt(if (racestarted) 1 else 0)
        out.writeInt(if (racecompleted) 1 else 0)
        out.writeInt(if (racepublished) 1 else 0)
        out.writeLong(racestarttime)
        out.writeLong(racecompletetime)
        out.writeInt(if (singledevice) 1 else 0)
        out.writeInt(velocityUnit)
        if (points == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(points!!)
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RaceModel> = object : Parcelable.Creator<RaceModel> {
            // Reads follow write order by position, so the twelfth read is racelocationlat. A null
            // string becomes "", the same as the defaults. The last argument reads the presence
            // flag first and the value only when the flag is non-zero: a parcel ending 1, 40 gives
            // points 40, and one ending 0 gives null.
            override fun createFromParcel(parcel: Parcel): RaceModel = RaceModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            // Returns an array of the requested size holding only nulls; a size of 0 gives an
            // empty array.
            override fun newArray(size: Int): Array<RaceModel?> = arrayOfNulls(size)
        }
    }
}
