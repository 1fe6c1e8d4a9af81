/*
 * Holds one race's settings as a mutable record and moves it between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two must always change together. Nested CatModel and
 * FlyingTimeDataModel values are written and read by their own writeToParcel and CREATOR. Nullable
 * values travel behind a 0/1 presence flag. The companion constants are the codes stored in
 * resultType, velocityUnit and status.
 */
package com.dranolix.racemanager.datamodel

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RaceModelNew (
    var id: String = "",
    var clubName: String = "",
    var clubID: String = "",
    var name: String = "",
    var raceDate: Long = 0L,
    var locationName: String = "",
    var libLat: Double = .0,
    var libLon: Double = .0,
    var createdByUID: String = "",
    var createdByName: String = "",
    var admins: List<String> = listOf(),
    var supervisorUID: String = "",
    var supervisorName: String = "",
    var link: String = "",
    var dfl: Int = 500,
    var points: Int? = null,
    var cat: Map<String, CatModel> = mapOf(),
    var status: Int = STATUS_NOT_STARTED,
    var flyingTime: List<FlyingTimeDataModel?> = listOf(FlyingTimeDataModel()),
    var singleDevice: Boolean = false,
    var velocityUnit: Int = VELOCITY_MTS,
    var resultType: Int = PHOTO,
    var partiVer: Int = 0,
    var libPhoto: String = "",
    var libPhotoAccepted: Boolean = true,
    var federationID: String? = null,
    var pointTable: List<Int>? = null,


    var globalVisible: Boolean = false,
    var fedRaceOverallOnly: Boolean = false

        ) : Parcelable {

    /**
     * Prefixes the race id, so id "r1" gives "FEDID-r1".
     */
    fun genFedID(): String = "FEDID-$id"


    /**
     * This order is the parcel layout that createFromParcel reads back. Adding, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(clubName)
        out.writeString(clubID)
        out.writeString(name)
        out.writeLong(raceDate)
        out.writeString(locationName)
        out.writeDouble(libLat)
        out.writeDouble(libLon)

        out.writeString(createdByUID)
        out.writeString(createdByName)
        out.writeStringList(admins)

        out.writeString(supervisorUID)
        out.writeString(supervisorName)
        out.writeString(link)
        out.writeInt(dfl)



        // points may be null, so a flag goes first: 0 alone for null, or 1 followed by the value.
        // For example, points = 7 writes 1, 7.
        if (points == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(points!!)
        }



        // The map is written as a count followed by key/value pairs, with each value written
        // inline by CatModel. The iteration order of cat sets the order in the parcel.
        out.writeInt(cat.size)
        for (pair in cat) {
            out.writeString(pair.key)
            pair.value.writeToParcel(out, flags)
        }

        out.writeInt(status)
        // Any flyingTime slot may be null, so each element carries its own 0/1 flag. A list [null,
        // t] writes 2, 0, 1 and then t's fields.
        out.writeInt(flyingTime.size)
        for (t in flyingTime) {
            if (t == null) out.writeInt(0)
            else {
                out.writeInt(1)
                t.writeToParcel(out, flags)
            }
        }
        // Booleans are stored as ints, 1 for true and 0 for false, and are read back as != 0.
        out.writeInt(if (singleDevice) 1 else 0)
        out.writeInt(velocityUnit)
        out.writeInt(resultType)
        out.writeInt(partiVer)
        out.writeString(libPhoto)
        out.writeInt(if (libPhotoAccepted) 1 else 0)
        // writeString accepts null and readString returns it, so federationID needs no separate
        // flag.
        out.writeString(federationID)

        // pointTable is flagged like points. After the 1 come the size and the ints, which is the
        // layout createIntArray reads; [10, 5] writes 1, 2, 10, 5.
        if (pointTable == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(pointTable!!.size)
            for (p in pointTable!!) {
                out.writeInt(p)
            }
        }

        out.writeInt(if (globalVisible) 1 else 0)
        out.writeInt(if (fedRaceOverallOnly) 1 else 0)


    }
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "RaceModelNew(id=$id, clubName=$clubName, clubID=$clubID, name=$name, raceDate=$raceDate, " +
                "locationName=$locationName, libLat=$libLat, libLon=$libLon, createdByUID=$createdByUID, " +
                "createdByName=$createdByName, admins=$admins, supervisorUID=$supervisorUID, supervisorName=$supervisorName, link=$link, " +
                "dfl=$dfl, points=$points, cat=$cat, status=$status, flyingTime=$flyingTime, " +
                "singleDevice=$singleDevice, velocityUnit=$velocityUnit, resultType=$resultType, " +
                "partiVer=$partiVer, libPhoto=$libPhoto, libPhotoAccepted=$libPhotoAccepted, " +
                "federationID=$federationID, pointTable=$pointTable, " +
                "globalVisible=$globalVisible, fedRaceOverallOnly=$fedRaceOverallOnly)"
    }

    /**
     * Compares every field in declaration order. The coordinates use compareTo, so two NaN values
     * count as equal while 0.0 and -0.0 do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RaceModelNew) return false
        if (id != other.id) return false
        if (clubName != other.clubName) return false
        if (clubID != other.clubID) return false
        if (name != other.name) return false
        if (raceDate != other.raceDate) return false
        if (locationName != other.locationName) return false
        if (libLat.compareTo(other.libLat) != 0) return false
        if (libLon.compareTo(other.libLon) != 0) return false
        if (createdByUID != other.createdByUID) return false
        if (createdByName != other.createdByName) return false
        if (admins != other.admins) return false
        if (supervisorUID != other.supervisorUID) return false
        if (supervisorName != other.supervisorName) return false
        if (link != other.link) return false
        if (dfl != other.dfl) return false
        if (points != other.points) return false
        if (cat != other.cat) return false
        if (status != other.status) return false
        if (flyingTime != other.flyingTime) return false
        if (singleDevice != other.singleDevice) return false
        if (velocityUnit != other.velocityUnit) return false
        if (resultType != other.resultType) return false
        if (partiVer != other.partiVer) return false
        if (libPhoto != other.libPhoto) return false
        if (libPhotoAccepted != other.libPhotoAccepted) return false
        if (federationID != other.federationID) return false
        if (pointTable != other.pointTable) return false
        if (globalVisible != other.globalVisible) return false
        if (fedRaceOverallOnly != other.fedRaceOverallOnly) return false
        return true
    }

    companion object {
        const val PHOTO = 1
        const val NUMBER = 2


        const val VELOCITY_MTS = 1
        const val VELOCITY_KMPH = 2
        const val VELOCITY_MPS = 3
  /**
   * These are the codes stored in status.
   */
  const val STATUS_NOT_STARTED = 1
        const val STATUS_STARTED = 2
        const val STATUS_COMPLETED = 3
        const val STATUS_PUBLISHED = 4

        @JvmField
        val CREATOR = object : Parcelable.Creator<RaceModelNew> {

            // Named arguments are evaluated in source order, and that keeps the reads aligned with
            // the writes. Each "as String" cast throws if a string comes back null, so it relies
            // on that field having been written non-null.
            @SuppressLint("ParcelClassLoader")
            override fun createFromParcel(parcel: Parcel): RaceModelNew = RaceModelNew(
                    id = parcel.readString() as String,
        clubName = parcel.readString() as String,
        clubID = parcel.readString() as String,
        name = parcel.readString() as String,
        raceDate = parcel.readLong(),
        locationName = parcel.readString() as String,
        libLat = parcel.readDouble(),
        libLon = parcel.readDouble(),
        createdByUID = parcel.readString() as String,
        createdByName = parcel.readString() as String,
        admins = parcel.createStringArrayList() as List<String>,
        supervisorUID = parcel.readString() as String,
        supervisorName = parcel.readString() as String,
        link = parcel.readString() as String,
        dfl = parcel.readInt(),
        points = if (parcel.readInt() == 0) null else parcel.readInt(),
        cat = mutableMapOf<String, CatModel>().apply {
            // The count is read once when the range is built. Each pass then reads a key and lets
            // CatModel consume its own fields.
            for (i in 0 until parcel.readInt()) {
            put(parcel.readString() as String, CatModel.CREATOR.createFromParcel(parcel))
            }
        },
        status = parcel.readInt(),
        flyingTime = mutableListOf<FlyingTimeDataModel?>().apply {
            for (i in 0 until parcel.readInt()) {
                // A 0 flag restores a null slot without reading any further.
                add(if (parcel.readInt()==0) null else FlyingTimeDataModel.CREATOR.createFromParcel(parcel))
            }
        },
        singleDevice = parcel.readInt() != 0,
        velocityUnit = parcel.readInt(),
        resultType = parcel.readInt(),
        partiVer = parcel.readInt(),
        libPhoto = parcel.readString() as String,
        libPhotoAccepted = parcel.readInt() != 0,
        federationID = parcel.readString(),
        pointTable = if (parcel.readInt() == 0) null else parcel.createIntArray()?.toList(),
        globalVisible = parcel.readInt() != 0,
        fedRaceOverallOnly = parcel.readInt() != 0
            )

            // Parcelable.Creator requires this to build typed arrays, and every slot starts null.
            override fun newArray(size: Int): Array<RaceModelNew?> = arrayOfNulls(size)

        }
    }
}
