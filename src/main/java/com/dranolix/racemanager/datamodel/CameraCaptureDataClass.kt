/*
 * Carries a content Uri, a capture time, latitude and longitude, a type code and an optional
 * CatModel through an Android Parcel. writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order. The nullable cat is preceded by an int flag (0 absent, 1
 * present), so the reader knows whether to call CatModel's creator.
 */
package com.dranolix.racemanager.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CameraCaptureDataClass(val uri: Uri,
                                  val time: Long,
                                  val lat: Double,
                                  val lon: Double,
                                  val type: Int = 1,
                                  val cat: CatModel? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(uri, flags)
            writeLong(time)
            writeDouble(lat)
            writeDouble(lon)
            writeInt(type)
            // When present, cat's fields are written inline after the flag, not as a nested
            // Parcelable, so the reader must call CatModel.CREATOR directly rather than
            // readParcelable.
            cat?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            }?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CameraCaptureDataClass> {
        override fun createFromParcel(parcel: Parcel): CameraCaptureDataClass {
            // Arguments are evaluated left to right, which replays the write order; the Uri is
            // non-null asserted, so a parcel holding a null Uri throws here.
            return CameraCaptureDataClass(
                parcel.readParcelable<Uri?>(
                    CameraCaptureDataClass::class.java.getClassLoader()
                )!!,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    CatModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CameraCaptureDataClass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraCaptureDataClass> = Creator()
    }
}
