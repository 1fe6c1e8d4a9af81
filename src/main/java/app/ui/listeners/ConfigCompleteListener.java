package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dranolix.racemanager.mainUI.profile.MainProfile;

import scheduling.UpdateCheckListener;

/**
 * End of the Remote Config fetch the profile's "check for update" starts (ProfileClickListener 0,
 * kind 6): a successful fetch is activated, then Play's in-app update is asked for. UpdateCheckListener
 * (MainProfile branch) starts the update flow, type and request code 1, or says the latest version
 * is already installed.
 */
public final class ConfigCompleteListener implements OnCompleteListener {
    public final int kind;
    public final FirebaseRemoteConfig config;
    public final MainProfile fragment;

    public ConfigCompleteListener(int kind, FirebaseRemoteConfig config, MainProfile fragment) {
        this.kind = kind;
        this.config = config;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            config.activate();
        }
        // The screen may be gone by the time the fetch ends.
        if (fragment.getContext() == null) {
            return;
        }
        AppUpdateManager manager = AppUpdateManagerFactory.create(fragment.requireContext());
        manager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(fragment, manager, 1, kind));
    }
}
