/*
 * Creates wake locks whose tags carry a fixed prefix and records each lock created. The record is
 * a weak map, so an entry disappears once nothing else references its lock.
 */
package app.work.util;

import app.work.StringFormatter;
import app.work.WorkLogger;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class WakeLocks {
    public static final String TAG;
    public static final WeakHashMap<PowerManager.WakeLock, String> locks = new WeakHashMap<>();

    static {
        TAG = WorkLogger.tag("WakeLocks");
    }

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String lockTag = StringFormatter.concat("WorkManager: ", tag);
        // Flag 1 is the platform's partial wake lock level, which keeps the CPU running while the
        // screen may turn off. The map is locked on itself because WeakHashMap is not thread-safe.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, lockTag);
        WeakHashMap<PowerManager.WakeLock, String> heldLocks = locks;
        synchronized (heldLocks) {
            heldLocks.put(wakeLock, lockTag);
            return wakeLock;
        }
    }
}
