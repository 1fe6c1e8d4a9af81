package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's Remote Config entry point: getInstance() is FirebaseRemoteConfig.getInstance() (values
 * such as TagColor, LocationAccuracy, UpdateURL, AppIconUrl are read from it).
 */
public final class AppConfigHolder {
    private AppConfigHolder() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseRemoteConfig.getInstance();
    }
}
