/*
 * A single completion listener that branches on kind, and each branch casts the payload to a
 * different type. Kind 5 stops the location service once removal of its location callback
 * finishes. Kind 6 reads remote config values after a fetch and either forces the main activity
 * onto UpdateActivity or shows an update dialog. Every other kind treats the payload as a string
 * key and stores a non-blank task result under UsersToken/ plus that key. The kind and payload
 * passed to the constructor must match, because a mismatch throws ClassCastException.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dranolix.racemanager.UpdateActivity;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.location.MyLocationService;
import com.dranolix.racemanager.mainUI.AppMainActivity;

import kotlin.text.StringsKt;
import app.support2.FirebaseDatabaseHolder;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object payload;

    public TaskCompleteListener(final Object obj, final int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final void onComplete(final Task task) {
        final Object payload = this.payload;
        switch (this.kind) {
            // Kinds 0-4 were R8-merged library code (FirebaseUI Smart Lock, Messaging intent handling and
            // timeouts), selected only by those libraries' own classes.
            case 5:
                MyLocationService locationService = (MyLocationService) payload;
                // The service stops itself whether or not the removal succeeded, so only the log
                // message differs between the branches.
                if (task.isSuccessful()) {
                    Log.d("LocationService", "Location Callback removed.");
                    locationService.stopSelf();
                } else {
                    Log.d("LocationService", "Failed to remove Location Callback.");
                    locationService.stopSelf();
                }
                return;
            case 6:
                AppMainActivity mainActivity = (AppMainActivity) payload;
                // If the fetch task failed, nothing is read and no update UI appears.
                if (task.isSuccessful()) {
                    mainActivity.getViewModel().updateUrl = mainActivity.getRemoteConfig().getString("UpdateURL");
                    // The comparison is strict, so a value of 20300 forces the update screen and
                    // 20206 does not. parseInt throws NumberFormatException on any non-integer
                    // config string.
                    if (20206 < Integer.parseInt(mainActivity.getRemoteConfig().getString("criticalVersionManual"))) {
                        Intent intent = new Intent(mainActivity, UpdateActivity.class);
                        intent.putExtra("url", mainActivity.getViewModel().updateUrl);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                    } else {
                        // Parsed before the critical check, so a malformed newVersionNo throws
                        // even when the dialog with argument 1 would be shown.
                        int newVersion = Integer.parseInt(mainActivity.getRemoteConfig().getString("newVersionNo"));
                        // A criticalVersion above 20206 shows dialog 1 regardless of the stored
                        // check time. Otherwise dialog 0 needs both a newer newVersionNo and a
                        // check time far enough away. Math.abs means a stored time in the future
                        // also counts.
                        if (20206 < Integer.parseInt(mainActivity.getRemoteConfig().getString("criticalVersion"))) {
                            mainActivity.showUpdateDialog(1);
                        // 4.32E7 ms = 12 hours since the last update check
                        } else if (20206 < newVersion && Math.abs(new SPreference(mainActivity).getupCheckTime() - System.currentTimeMillis()) > 4.32E7d) {
                            mainActivity.showUpdateDialog(0);
                            mainActivity.getViewModel().updateUrl = mainActivity.getRemoteConfig().getString("UpdateURL");
                        }
                    }
                }
                return;
            default:
                String s2 = (String) payload;
                if (task.isSuccessful()) {
                    String id = (String) task.getResult();
                    // A null or all-whitespace id counts as blank and is never written.
                    boolean blank = id != null ? StringsKt.isBlank(id) : true;
                    if (blank != true) {
                        // The database path is built from the payload string, so a payload of
                        // "abc" writes to UsersToken/abc.
                        FirebaseDatabaseHolder.database.getReference("UsersToken/" + s2).setValue(id);
                    }
                }
        }
    }
}
