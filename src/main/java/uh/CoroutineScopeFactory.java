package uh;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.support2.ConditionalObserver;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Static helpers the shrinker merged into one class (it is also the base the matcher classes in
 * app.util2 extend): CoroutineScope(context), a one-shot LiveData observation, and two library
 * leftovers (FirebaseUI's error texts, Firestore's failed-assertion report).
 */
public abstract class CoroutineScopeFactory {

    /** CoroutineScope(context). */
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Observes liveData for owner until the first non-null value: every change up to and including
     * that one reaches observer, then the observation is removed (ConditionalObserver mode 0).
     * MainHome clears the value to null just before, so the one-shot observer waits for the result
     * of the link it asked about.
     */
    public static void observeOnce(LiveData liveData, LifecycleOwner owner, Observer observer) {
        liveData.observe(owner, new ConditionalObserver(observer, liveData, 0));
    }

    /** Firestore's failed internal assertion: always throws. */
    public static void warn(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /** FirebaseUI ErrorCodes.toFriendlyMessage. */
    public static String errorMessage(int code) {
        switch (code) {
            case 0:
                return "Unknown error";
            case 1:
                return "No internet connection";
            case 2:
                return "Play Services update cancelled";
            case 3:
                return "Developer error";
            case 4:
                return "Provider error";
            case 5:
                return "User account merge conflict";
            case 6:
                return "You are are attempting to sign in a different email than previously provided";
            case 7:
                return "You are are attempting to sign in with an invalid email link";
            case 8:
                return "You must open the email link on the same device.";
            case 9:
                return "Please enter your email to continue signing in";
            case 10:
                return "You must determine if you want to continue linking or complete the sign in";
            case 11:
                return "The session associated with this sign-in request has either expired or was cleared";
            case 12:
                return "The user account has been disabled by an administrator.";
            case 13:
                return "Generic IDP recoverable error.";
            default:
                throw new IllegalArgumentException("Unknown code: " + code);
        }
    }
}
