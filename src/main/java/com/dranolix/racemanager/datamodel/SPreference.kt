/*
 * Keeps app settings in a private SharedPreferences file under the companion's key names, with a
 * typed getter and setter for most settings. Every write opens an editor and saves with apply,
 * which updates memory at once and disk later. putVerNo and putTD also forward values to
 * EnSPreference, and putTD then marks time as synced and stamps the sync time, so SyncStatus and
 * getLastTimeServerSynced change on each delay write.
 */
package com.dranolix.racemanager.datamodel

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics

class SPreference(val context: Context) {
    companion object {
        const val preferenceName = "RaceManagerSP"
        const val lastTimeSynced = "LastTimeServerSynced"
        const val updateCheckTime = "LastUpdateCheckTime"
        const val preferenceDelay = "TimeDelay"
        const val versionNo = "buildNumber"
        const val adminDevice = "AdminDevice"
        const val racePageOpen = "racePageOpen"
        const val SyncStatusString="TimeSyncStatus"
        const val smartReject="SmartReject"
        const val SMART_APPROVAL_INNER_TAG="smartApprovalInnerTag"
        const val openedByLink="openedByLink"
        const val openByLinkType="openedByLinkType"
        const val TYPE_RACE="TYPE RACE"
        const val TYPE_CLUB="TYPE CLUB"
        const val adminParticipateInRace="AdminParticipateInRace"
    }

    private val preference: SharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    /**
     * Writes a fixed build number and resets the update-check time to 0, so getupCheckTime reads 0
     * until putupCheckTime runs; the id goes to EnSPreference only when it is not empty.
     */
    fun putVerNo(id:String=""){
        val edit=preference.edit()
        edit.putInt(versionNo, 20206)
        edit.putLong(updateCheckTime,0)
        edit.apply()
        if (id.isNotEmpty())
            EnSPreference(context).putID(id)
    }

    fun SyncStatus():Boolean=preference.getBoolean(SyncStatusString,false)

    fun getAdminDevice():Boolean=preference.getBoolean(adminDevice,false)

    fun getAdminParticipateInRace():Boolean=true

    fun getLastTimeServerSynced():Long=preference.getLong(lastTimeSynced,0L)

    /**
     * Returns (type, id) in that order, matching putOpenedLink's parameters; either part is null
     * if it was never stored or was cleared.
     */
    fun getOpenedLink():Pair<String?,String?>{
        val id=preference.getString(openedByLink,null)
        val type=preference.getString(openByLinkType,null)
        return Pair(type,id)
    }
    /**
     * Yields an empty string when no race page has been stored.
     */
    fun getRacePageLive():String{
        val race = preference.getString(racePageOpen, "")
        return  race!!}
    fun getSmartApprovalInnerTag():Boolean=preference.getBoolean(SMART_APPROVAL_INNER_TAG,false)

    /** Property form of get/putSmartApprovalInnerTag for Kotlin callers (adapters.ResultActionListener). */
    var smartApprovalInnerTag: Boolean
        /**
         * The JVM name keeps this getter from clashing with the getSmartApprovalInnerTag function,
         * which would otherwise compile to the same signature.
         */
        @JvmName("readSmartApprovalInnerTag") get() = getSmartApprovalInnerTag()
        set(value) = putSmartApprovalInnerTag(value)

    fun getSmartReject():Boolean=preference.getBoolean(smartReject,false)

    /**
     * Returns the stored time delay in whatever unit putTD received, or 0 before any write.
     */
    fun getTD():Long=preference.getLong(preferenceDelay,0L)

    fun getVerNo():Int=preference.getInt(versionNo,0)

    fun getupCheckTime():Long=preference.getLong(updateCheckTime,0L)

    fun putAdminDevice(set:Boolean){
        val edit=preference.edit()
        edit.putBoolean(adminDevice,set)
        edit.apply()
    }

    fun putLastTimeServerSynced(time:Long){
        val edit=preference.edit()
        edit.putLong(lastTimeSynced, time)
        edit.apply()
    }

    fun putOpenedLink(type:String?,id:String?){
        val edit=preference.edit()
        // SharedPreferences removes a key when given null, so a null id or type clears that entry
        // and getOpenedLink then returns null for it.
        edit.putString(openedByLink,id)
        edit.putString(openByLinkType,type)


        edit.apply()
    }

    fun putRacePageLive(value:String){
        val edit=preference.edit()
        edit.putString(racePageOpen, value)
        edit.apply()
    }

    fun putSmartApprovalInnerTag(set:Boolean){
        val edit=preference.edit()
        edit.putBoolean(SMART_APPROVAL_INNER_TAG, set)
        edit.apply()
    }

    fun putSmartReject(set:Boolean){
        val edit=preference.edit()
        edit.putBoolean(smartReject, set)
        edit.apply()
    }

    /**
     * Saves the delay here and in EnSPreference; if the second write throws, it shows an error
     * dialog on this context and reports to Crashlytics, yet still marks time as synced and
     * records the current time.
     */
    fun putTD(delay:Long){
        val edit=preference.edit()
        edit.putLong(preferenceDelay, delay)
        edit.apply()
        try {
            EnSPreference(context).putLong(delay)
        }catch (e:Exception){
            AlertDialog.Builder(context).setTitle("Error").setMessage("Error with storage. Kindly restart app.If issue still persists, clear storage of the app in setting").create().show()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        this.updateSyncStatus(true)
        this.putLastTimeServerSynced(System.currentTimeMillis())
    }

    /**
     * Stamps the current wall-clock time in milliseconds as the last update check.
     */
    fun putupCheckTime(){
        val edit=preference.edit()
        edit.putLong(updateCheckTime, System.currentTimeMillis())
        edit.apply()
    }

    fun updateSyncStatus(syncStatus:Boolean){
        val edit=preference.edit()
        edit.putBoolean(SyncStatusString,syncStatus)
        edit.apply()
    }
}
