/*
 * Keeps one process-wide map from key to ActivitySubscription. Each subscription is also attached
 * to a SubscriptionStopCallback registered on the activity's lifecycle fragment under the tag
 * StorageOnStopCallback. subscribe reuses the callback already on that fragment or creates one,
 * then adds the entry to it and to the map. unsubscribe finds the entry by key and removes it from
 * that callback. Both methods run under one lock.
 */
package storage.lifecycle;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import app.zalsalix.dispatch.DispatchTask;

import java.util.HashMap;

public final class SubscriptionRegistry {
    public static final SubscriptionRegistry instance = new SubscriptionRegistry();
    /**
     * A second subscribe with the same key replaces the map entry. The earlier entry stays in its
     * activity's callback list until that activity stops.
     */
    public final HashMap subscriptions = new HashMap();
    public final Object lock;

    public SubscriptionRegistry() {
        this.lock = new Object();
    }

    public final void unsubscribe(Object key) {
        synchronized (this.lock) {
            // Only the callback list loses the entry; the map entry is left in place.
            ActivitySubscription activitySubscription = (ActivitySubscription)this.subscriptions.get(key);
            if (activitySubscription != null) {
                LifecycleFragment activity = LifecycleCallback.getFragment(
                        new LifecycleActivity(activitySubscription.activity));


                SubscriptionStopCallback backgroundCallback = (SubscriptionStopCallback)activity.j(SubscriptionStopCallback.class,
                        "StorageOnStopCallback");
                if (backgroundCallback == null) {
                    // The constructor registers the new callback with the fragment, so later
                    // lookups with the same tag find it.
                    backgroundCallback = new SubscriptionStopCallback(activity);
                }

                // Removal uses ActivitySubscription.equals, which matches on key and on the
                // identical activity and callback.
                backgroundCallback.removeSubscription(activitySubscription);
            }

        }
    }

    public final void subscribe(Activity activity, Object key, DispatchTask dispatchTask) {
        synchronized (this.lock) {
            ActivitySubscription subscription = new ActivitySubscription(activity, key, dispatchTask);

            LifecycleFragment activityFragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));

            SubscriptionStopCallback subscriptionStopCallback = (SubscriptionStopCallback)activityFragment.j(SubscriptionStopCallback.class,
                    "StorageOnStopCallback");
            if (subscriptionStopCallback == null) {
                subscriptionStopCallback = new SubscriptionStopCallback(activityFragment);
            }

            subscriptionStopCallback.addSubscription(subscription);
            this.subscriptions.put(key, subscription);
        }
    }
}
