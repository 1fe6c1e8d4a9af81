/*
 * Pairs an activity, a key and a callback as one subscription entry for the storage lifecycle
 * code. Equality needs an equal key plus the very same callback and activity objects. The hash
 * uses only the key, which stays consistent with that equality.
 */
package storage.lifecycle;

import android.app.Activity;

import app.zalsalix.dispatch.DispatchTask;

public final class ActivitySubscription {
    /**
     * The DispatchTask is kept as a Runnable, which SubscriptionStopCallback runs when the
     * activity stops.
     */
    public ActivitySubscription(Activity activity, Object key, DispatchTask dispatchTask) {

        this.activity = activity;
        this.callback = dispatchTask;
        this.key = key;
    }
    public final Activity activity;
    public final Runnable callback;
    public final Object key;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ActivitySubscription)) {
            return false;
        }
        ActivitySubscription otherSub = (ActivitySubscription) other;
        return otherSub.key.equals(this.key) &&
                ( otherSub.callback == this.callback) &&
                ( otherSub.activity == this.activity);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
