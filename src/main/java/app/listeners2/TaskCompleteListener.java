package app.listeners2;

import app.config.IntentHandler;
import app.config.TaskSource;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.internal.auth_api.zbe;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dranolix.racemanager.UpdateActivity;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.location.MyLocationService;
import com.dranolix.racemanager.mainUI.AppMainActivity;

import text.StringUtils;
import app.support2.FirebaseDatabaseHolder;
import smartlock.SmartLockViewModel;
import credentials.ResultContainer;
import racemanager.listeners.ErrorWithCause;
import auth.AuthError;
import auth.AuthResult;

import java.util.concurrent.ScheduledFuture;

/**
 * One listener for several callbacks. The payload's type must match the kind, or the cast throws
 * ClassCastException.
 */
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
            case 0:
                AuthViewModel authViewModel = (AuthViewModel) payload;
                try {
                    authViewModel.handleCredential(((zbe) ((ResultContainer) task.getResult(ApiException.class)).result).getCredential());
                } catch (ResolvableApiException resolvable) {
                    // Status 6 becomes error 101 carrying the status detail. Other resolvable
                    // failures go back to choosing a sign-in method.
                    if (resolvable.getStatusCode() == 6) {
                        authViewModel.setResult(AuthResult.failure(new AuthError(101, resolvable.getStatus().d)));
                    } else {
                        authViewModel.startAuthMethodChoice();
                    }
                } catch (ApiException apiException) {
                    authViewModel.startAuthMethodChoice();
                }
                return;
            case 1:
                SmartLockViewModel smartLockViewModel = (SmartLockViewModel) payload;
                // Success reports the response already stored on the view model, not the task's
                // result.
                if (task.isSuccessful()) {
                    smartLockViewModel.setResult(AuthResult.success(smartLockViewModel.response));
                } else if (task.getException() instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) task.getException();
                    smartLockViewModel.setResult(AuthResult.failure(new AuthError(100, resolvable.getStatus().d)));
                } else {
                    Log.w("SmartLockViewModel", "Non-resolvable exception: " + task.getException());
                    smartLockViewModel.setResult(AuthResult.failure(new ErrorWithCause(0, "Error when saving credential.", task.getException())));
                }

                return;
            case 2:
                IntentHandler.handle((Intent) payload);
                return;
            case 3:
                ((TaskSource) payload).taskCompletionSource.trySetResult(null);
                return;
            case 4:
                ((ScheduledFuture) payload).cancel(false);
                return;
            case 5:
                MyLocationService locationService = (MyLocationService) payload;
                // The service stops either way. Only the log message differs.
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
                // If the fetch fails, the update URL and dialogs are left untouched.
                if (task.isSuccessful()) {
                    mainActivity.getViewModel().updateUrl = mainActivity.getRemoteConfig().getString("UpdateURL");
                    // Each config value must parse as an int, or NumberFormatException is thrown.
                    // The manual-critical check wins and finishes the activity, so no dialog
                    // follows.
                    if (20206 < Integer.parseInt(mainActivity.getRemoteConfig().getString("criticalVersionManual"))) {
                        Intent intent = new Intent(mainActivity, UpdateActivity.class);
                        intent.putExtra("url", mainActivity.getViewModel().updateUrl);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                    } else {
                        int newVersion = Integer.parseInt(mainActivity.getRemoteConfig().getString("newVersionNo"));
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
            // Any kind above 6 treats the payload as the user key for the token path.
            default:
                String s2 = (String) payload;
                if (task.isSuccessful()) {
                    String id = (String) task.getResult();
                    // A null result counts as blank, so nothing is written.
                    boolean blank = id != null ? StringUtils.isBlank(id) : true;
                    if (blank != true) {
                        FirebaseDatabaseHolder.reference.child("UsersToken/" + s2).setValue(id);
                    }
                }
        }
    }
}
