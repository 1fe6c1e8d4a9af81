/*
 * Finds the name of the current process and checks whether it is the application's default
 * process. On API 28 and later the platform call answers directly. On earlier versions it calls
 * ActivityThread.currentProcessName through reflection, and if that fails or returns a non-string,
 * it scans the running processes for this pid. isMainProcess compares the name it finds with the
 * process name in the application info.
 */
package app.work.util;

import app.work.WorkConfig;
import app.work.WorkLogger;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessNameResolver {
    public static final String TAG = WorkLogger.tag("ProcessUtils");

    /**
     * Returns null when no step finds a name, for example when the activity manager is unavailable
     * or lists no entry with this pid.
     */
    private static String getProcessName(Context context) {
        ActivityManager activityManager;
        List runningAppProcesses;
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread", false, ProcessNameResolver.class.getClassLoader());
            Method method = cls.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable error) {
            WorkLogger.get().debug(TAG, "Unable to check ActivityThread for processName", error);
        }
        int myPid = Process.myPid();
        activityManager = (ActivityManager) context.getSystemService("activity");
        if (!(activityManager == null || (runningAppProcesses = activityManager.getRunningAppProcesses()) == null || runningAppProcesses.isEmpty())) {
            Iterator it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context, WorkConfig config) {
        String processName = getProcessName(context);
        config.getClass();
        if (!TextUtils.isEmpty((CharSequence) null)) {
            return TextUtils.equals(processName, null);
        }
        // A null name matches only if the application info also has no process name, so in any
        // other case a failed lookup reads as not the main process.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
