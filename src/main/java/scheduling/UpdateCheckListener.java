package scheduling;

import android.app.AlertDialog;

import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.mainUI.AppMainActivity;
import com.dranolix.racemanager.mainUI.profile.MainProfile;

import app.listeners.DialogDismissListener;
import producers.Producer;
import tasks.SuccessListener;
import transport.TransportContext;
import update.UpdateInfo;
import update.UpdateManager;

public final class UpdateCheckListener implements Producer, SuccessListener {
  public final Object appUpdateManager;
  public final int code;
  public final Object owner;
  public final int kind;

  /**
   * The fields take different types per use. get expects a DiskCacheManager owner and a
   * TransportContext. onSuccess expects an activity or fragment owner and an UpdateManager.
   */
  public UpdateCheckListener(Object owner, UpdateManager appUpdateManager, int code, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.appUpdateManager = appUpdateManager;
    this.code = code;
  }

  @Override
  public Object get() {
    // Reschedules the same context with code as the attempt counter, raised by one.
    DiskCacheManager diskCacheManager = (DiskCacheManager) owner;
    TransportContext context = (TransportContext) appUpdateManager;
    ((JobScheduler) diskCacheManager.jobScheduler).schedule(
         context, code + 1, false);
    return null;
  }

  @Override
  public void onSuccess(Object result) {
    switch (kind){
      case 1:
        AppMainActivity mainActivity = (AppMainActivity) owner;
        UpdateManager appUpdateManager = (UpdateManager) this.appUpdateManager;
        UpdateInfo appUpdateInfo = (UpdateInfo) result;

        // Availability 2 or 3: an update flow can be started
        if (appUpdateInfo.updateAvailability == 2 || appUpdateInfo.updateAvailability == 3) {
          // code is passed as both the second and the fourth argument.
          UpdateManager.startUpdateFlow(appUpdateInfo, code, mainActivity, code);
          // The check time is stored only when code is 0, and only after an update flow was
          // started.
          if (code == 0) {
            SPreference storePreference = new SPreference(mainActivity);
            storePreference.putupCheckTime();
          }
        }
        break;
      // Any kind other than 1 needs a MainProfile owner. Unlike kind 1, it shows a dialog when no
      // update flow can start.
      default:
        MainProfile fragment = ((MainProfile) owner);
        UpdateManager appChecking = ((UpdateManager) this.appUpdateManager);
        UpdateInfo  updateInfo = ((UpdateInfo) result);

        if (updateInfo.updateAvailability == 2
            || updateInfo.updateAvailability == 3) {

          UpdateManager.startUpdateFlow(updateInfo, code,
              fragment.h0(), code);

        } else {
          new AlertDialog.Builder(fragment.j0()).setMessage("Latest Version is already Installed")
              .setPositiveButton("Ok", new DialogDismissListener(29)).create().show();
        }
        break;
    }
  }
}
