/*
 * A user record that Firebase Realtime Database can map into and that Android can pass between
 * components as a Parcel. The write and read sides must walk the fields in the same order; the two
 * nullable keys carry an int flag so null survives the round trip.
 */
package com.dranolix.racemanager.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor Firebase mapping
 * needs, and unknown database fields are skipped.
 */
@IgnoreExtraProperties
data class UserModel(
    val uid: String = "",
    val username: String = "",
    val phno: String = "",
    val imageurl: String = "",
    val status: Boolean = false,
    val dateCreated: Long = 0,
    val keyIn: Long? = 0,
    val keyOut: Long? = 0,
    val allotedKey: String = "",
    val loftimage: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(username)
        parcel.writeString(phno)
        parcel.writeString(imageurl)
        // Read back as any non-zero int meaning true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeLong(dateCreated)
        // Nullable longs are written as a presence flag followed by the value
        if (keyIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(keyIn)
        }
        if (keyOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(keyOut)
        }
        // The order here must match createFromParcel.
        parcel.writeString(allotedKey)
        parcel.writeString(loftimage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            // If keyIn was null, its flag is 0, so takeIf yields null and readLong is skipped,
            // keeping the next reads aligned.
            return UserModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns empty slots for the platform to fill.
         */
        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
