/*
 * Checks a Firestore round trip and, when it is fast enough, stores the difference between the
 * server timestamp and the device's elapsed realtime clock. A mode-0 listener attached to an
 * earlier task reads ref on success and hands the snapshot to a mode-1 listener with the same
 * start and attempt. Mode 1 compares the elapsed time with remote-config limits. It then either
 * asks ProxyHub to write a new timestamp document as attempt + 1, or saves the offset in
 * SPreference and deletes the document.
 */
package app.support2

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.tasks.OnSuccessListener
import com.dranolix.racemanager.datamodel.SPreference
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.race.bridge.ProxyHub
import java.util.Date

class SyncCheckListener : OnSuccessListener<Any?> {

    /**
     * Mode is 0 or 1, fixed by which constructor is called; the two constructors differ only in
     * parameter order.
     */
    val mode: Int
    val ref: DocumentReference
    val owner: ProxyHub
    val activity: Context
    val UID: String
    /**
     * start is subtracted from elapsedRealtime at check time, so it must come from that same
     * clock.
     */
    val start: Long
    val attempt: Int

    /*Checks the server timestamp read back from the reference*/
    constructor(start: Long, i: Int, ref: DocumentReference, owner: ProxyHub, activity: Context, UID: String) {
        this.mode = 1
        this.ref = ref
        this.owner = owner
        this.activity = activity
        this.UID = UID
        this.start = start
        this.attempt = i
    }

    /*Reads the reference once after the previous task succeeded*/
    constructor(ref: DocumentReference, start: Long, i: Int, owner: ProxyHub, activity: Context, UID: String) {
        this.mode = 0
        this.ref = ref
        this.owner = owner
        this.activity = activity
        this.UID = UID
        this.start = start
        this.attempt = i
    }

    override fun onSuccess(authResult: Any?) {
        when (mode) {
            0 -> {
                ref.get().addOnSuccessListener(
                    SyncCheckListener(start, attempt, ref, owner, activity, UID)
                )
            }
            else -> {
                val snapshot = authResult as DocumentSnapshot
                val end = SystemClock.elapsedRealtime()
                val settings = FirebaseRemoteConfig.getInstance()
                // When the snapshot has no value, nothing is stored and ref.delete() is not called.
                if (snapshot.data != null) {
                    val delta = settings.getLong("AllowedDelta")
                    // AllowedCounter is read as a string, so toInt throws NumberFormatException if
                    // the value is not numeric.
                    val warmCounter = settings.getString("AllowedCounter").toInt()
                    // Retry with the next attempt when the round trip took too long
                    if ((end - start) > delta) {
                        // With AllowedDelta 500 and an 800 ms round trip, attempt 2 with
                        // AllowedCounter 3 retries as attempt 3, while attempt 3 falls through and
                        // stores the slow reading.
                        if (attempt < warmCounter) {
                            ref.delete()
                            owner.saveTimestampDocument(attempt + 1, activity, UID)
                            return
                        }
                    }
                    val m = snapshot.data!!
                    val timestamp = m["timestamp"] as Timestamp
                    // Offset between server time and the device's elapsed realtime
                    val offset = Date(timestamp.seconds * 1000L + timestamp.nanoseconds / 1000000).time -
                            SystemClock.elapsedRealtime()
                    val pref = SPreference(activity)
                    pref.updateSyncStatus(false)
                    pref.putTD(offset)
                    ref.delete()
                }
            }
        }
    }
}
