/*
 * Persists one latitude/longitude pair in a private SharedPreferences file. SharedPreferences has
 * no double type, so each coordinate is stored as its raw 64-bit pattern in a long entry and
 * decoded on read. Before any update, both getters return 0.0.
 */
package com.dranolix.racemanager.datamodel

import android.content.Context
import android.content.SharedPreferences

//keep track of location preference
class LocationPreference(val context: Context) {
    companion object {
        const val preferenceName = "RaceManagerLSP"
        const val locationLon = "Lon"
        const val locationLat = "Lat"
    }
    private val preference : SharedPreferences
    init {
        preference = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    }
    /**
     * The default is encoded the same way, so a missing key decodes back to exactly defaultValue.
     */
    private fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double {
        return java.lang.Double.longBitsToDouble(this.getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
    }
    private fun SharedPreferences.Editor.putDouble(key: String, value: Double) :SharedPreferences.Editor{
        return putLong(key, java.lang.Double.doubleToRawLongBits(value))
    }
    /**
     * Read on each access, so a later updateLatLon is seen without recreating this object.
     */
    val lat : Double
    get() = preference.getDouble(locationLat, 0.0)
    val lon : Double
    get() = preference.getDouble(locationLon, 0.0)

    fun updateLatLon(lat : Double, lon : Double) {
        val editor = preference.edit()
        editor.putDouble(locationLat, lat)
        editor.putDouble(locationLon, lon)
        // Both keys go into one editor, so apply commits them together and writes to disk
        // asynchronously.
        editor.apply()
    }
}
