/*
 * Keeps a few values in an encrypted preferences file, using a master key built when the object is
 * made. Each stored long is followed by a boot-time offset, and the ID can be set only once.
 */
package com.dranolix.racemanager.datamodel

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EnSPreference (context: Context){
    var masterKey: MasterKey = MasterKey.Builder(context).setKeyScheme(
    MasterKey.KeyScheme.AES256_GCM).build()
    var sharedPreferences: SharedPreferences
             = EncryptedSharedPreferences.create(context,"RaceManagerSP2",
        masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme
            .AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme
            .AES256_GCM)

    private fun putDel(){
        val editor = sharedPreferences.edit()
        // Wall-clock time minus time since boot gives the boot moment, e.g. 1,000,000 minus
        // 400,000 is 600,000 ms.
        editor.putLong(enDelString, System.currentTimeMillis() - SystemClock.elapsedRealtime())
        editor.apply()
    }


    fun putLong(long: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(enLongString,long)
        editor.apply()
        putDel()
    }
    fun getLong() = sharedPreferences.getLong(enLongString,0)
    /**
     * Both getters return 0 when nothing was stored.
     */
    fun getDel() = sharedPreferences.getLong(enDelString,0)

    fun putID(id: String){
        // The ID is written only while it is still the default "Empty"; after that, later calls
        // are ignored.
        if (getID() != "Empty") return
        val editor = sharedPreferences.edit()
        editor.putString(enID,id)
        editor.apply()
    }

    fun getID(): String = sharedPreferences.getString(enID,"Empty")!!

    companion object{
        const val enLongString = "enLong"
        const val enDelString = "enDel"
        const val enID = "enid"
    }
}
