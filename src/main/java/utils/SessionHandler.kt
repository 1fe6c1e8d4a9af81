package utils

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Ties the crash reports of a screen session to the signed-in user: uid as the user id, and the
 * screen (1 = AppMainActivity) as a custom key.
 */
class SessionHandler {
    fun handleSession(activity: Activity, uid: String, screen: Int) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(uid)
        crashlytics.setCustomKey("USER", uid)
        crashlytics.setCustomKey("SCREEN", activity.javaClass.simpleName + ":" + screen)
    }
}
