/*
 * Handles a successful app-update lookup for one of two screens: kind 1 serves the main activity,
 * and any other kind serves a profile fragment. When updateAvailability is 2 or 3, the update flow
 * is started with code used as both the update type and the request code. Otherwise, only the
 * fragment path tells the user the latest version is installed.
 */
package scheduling;

import android.app.AlertDialog;

import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.mainUI.AppMainActivity;
import com.dranolix.racemanager.mainUI.profile.MainProfile;

import app.listeners.DialogDismissListener;
import android.content.IntentSender;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class UpdateCheckListener implements OnSuccessListener<Object> {
  public final Object appUpdateManager;
  public final int code;
  public final Object owner;
  public final int kind;

  public UpdateCheckListener(Object owner, AppUpdateManager appUpdateManager, int code, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.appUpdateManager = appUpdateManager;
    this.code = code;
  }

  // get() (Google datatransport Uploader reschedule: DiskCacheManager/TransportContext/JobScheduler) removed: library code, text in library-code/.
  @Override
  public void onSuccess(Object result) {
    // result must be an AppUpdateInfo and owner must match kind, or the casts below throw
    // ClassCastException.
    switch (kind){
      case 1:
        AppMainActivity mainActivity = (AppMainActivity) owner;
        AppUpdateManager appUpdateManager = (AppUpdateManager) this.appUpdateManager;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;

        // Availability 2 or 3: an update flow can be started
        if (appUpdateInfo.updateAvailability() == 2 || appUpdateInfo.updateAvailability() == 3) {
          try { appUpdateManager.startUpdateFlowForResult(appUpdateInfo, code, mainActivity, code); } catch (IntentSender.SendIntentException e) { e.printStackTrace(); }
          // This runs even if starting the flow threw, since the exception is only printed. A code
          // of 0 then stores the check time through SPreference.
          if (code == 0) {
            SPreference storePreference = new SPreference(mainActivity);
            storePreference.putupCheckTime();
          }
        }
        break;
      default:
        MainProfile fragment = ((MainProfile) owner);
        AppUpdateManager appChecking = ((AppUpdateManager) this.appUpdateManager);
        AppUpdateInfo  updateInfo = ((AppUpdateInfo) result);

        if (updateInfo.updateAvailability() == 2
            || updateInfo.updateAvailability() == 3) {
          try {
          // requireActivity throws IllegalStateException if the fragment is not attached to an
          // activity.
          appChecking.startUpdateFlowForResult(updateInfo, code,
              fragment.requireActivity(), code);
          } catch (IntentSender.SendIntentException e) { e.printStackTrace(); }
        } else {
          // Any other availability value shows this message. Its Ok button is handled by a
          // DialogDismissListener, and no update flow is started.
          new AlertDialog.Builder(fragment.requireContext()).setMessage("Latest Version is already Installed")
              .setPositiveButton("Ok", new DialogDismissListener(29)).create().show();
        }
        break;
    }
  }
}
