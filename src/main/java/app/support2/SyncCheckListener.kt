package app.support2

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.dranolix.racemanager.datamodel.SPreference
import fa.n_2
import app.race.bridge.ProxyHub
import rb.o_2
import rb.u_2
import rb.x_2
import rb.y_2
import java.util.Date

/**
 * The constructor picks the mode: the overload starting with start gives mode 1, the one starting
 * with ref gives mode 0.
 */
class SyncCheckListener : OnSuccessListener<Any?> {

    val mode: Int
    val ref: pb.f_2
    val owner: ProxyHub
    val activity: Context
    val UID: String
    val start: Long
    val attempt: Int

    /*Checks the server timestamp read back from the reference*/
    constructor(start: Long, i: Int, ref: pb.f_2, owner: ProxyHub, activity: Context, UID: String) {
        this.mode = 1
        this.ref = ref
        this.owner = owner
        this.activity = activity
        this.UID = UID
        this.start = start
        this.attempt = i
    }

    /*Reads the reference once after the previous task succeeded*/
    constructor(ref: pb.f_2, start: Long, i: Int, owner: ProxyHub, activity: Context, UID: String) {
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
            // A one-time read of ref is issued, and its result goes to a mode-1 listener with the
            // same start and attempt. The round trip is therefore measured from the original
            // start.
            0 -> {
                val source = TaskCompletionSource<pb.h_2>()
                val source1 = TaskCompletionSource<Any>()
                val params = v.a_2()
                params.a = true
                params.b = true
                params.c = true
                val executor = yb.l_2.a
                val listener = pb.d_2(source, source1)
                val wrapper = pb.e_2(ref, listener)
                val registration = rb.d_2(executor, wrapper)
                val spec = x_2.a(ref.a.a)
                val repo = ref.b.i
                synchronized((repo.d as yb.f_2).a) {}
                val request = y_2(spec, params, registration)
                (repo.d as yb.f_2).b(o_2(repo, request, 0))
                source1.setResult(u_2(ref.b.i, request, registration))
                source.task.addOnSuccessListener(
                    SyncCheckListener(start, attempt, ref, owner, activity, UID)
                )
            }
            else -> {
                val snapshot = authResult as pb.h_2
                val end = SystemClock.elapsedRealtime()
                val settings = rd.b_2.d()
                // When the snapshot has no value, nothing is stored and ref.a() is not called.
                if (snapshot.a() != null) {
                    val delta = settings.e("AllowedDelta")
                    val warmCounter = settings.f("AllowedCounter").toInt()
                    // Retry with the next attempt when the round trip took too long
                    if ((end - start) > delta) {
                        // A slow round trip is retried only while attempt < AllowedCounter. After
                        // that, the slow result is accepted.
                        if (attempt < warmCounter) {
                            ref.a()
                            owner.syncServerTime(attempt + 1, activity, UID)
                            return
                        }
                    }
                    val m = snapshot.a()!!
                    val timestamp = m["timestamp"] as n_2
                    // Offset between server time and the device's elapsed realtime
                    val offset = Date(timestamp.a * 1000L + timestamp.b / 1000000).time -
                            SystemClock.elapsedRealtime()
                    val pref = SPreference(activity)
                    pref.updateSyncStatus(false)
                    pref.putTD(offset)
                    ref.a()
                }
            }
        }
    }
}
