/*
 * Enables or disables one app component through the package manager and logs which it did. Any
 * exception is caught and logged, so callers see no failure beyond the log entry.
 */
package app.work.util;

import app.work.WorkLogger;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class ComponentToggler {
    public static final String TAG = WorkLogger.tag("PackageManagerHelper");

    public static void setEnabled(Context context, Class cls, boolean enabled) {
        int state;
        String str = "enabled";
        String tag = TAG;
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, cls.getName());
            // Values 1 and 2 are the platform's enabled and disabled component states; the flag 1
            // passed below asks the system not to kill the app when the setting changes.
            if (enabled) {
                state = 1;
            } else {
                state = 2;
            }
            packageManager.setComponentEnabledSetting(componentName, state, 1);
            WorkLogger.get().debug(tag, String.format("%s %s", cls.getName(), enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            WorkLogger.get().debug(tag, String.format("%s could not be %s", cls.getName(), !enabled ? "disabled" : str), e);
        }
    }
}
