/*
 * Collects subscriptions for one activity. When the activity stops, it runs each subscription's
 * callback once and removes its key from SubscriptionRegistry. Adds and removes are guarded by the
 * list's own monitor. onStop snapshots and clears the list under that monitor, then does its work
 * outside it.
 */
package storage.lifecycle;

import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class SubscriptionStopCallback extends LifecycleCallback {

    public final ArrayList subscriptions;

    public SubscriptionStopCallback(LifecycleFragment fragment) {
        super(fragment);
        this.subscriptions = new ArrayList();
        // Registers itself under StorageOnStopCallback, the tag SubscriptionRegistry uses to look
        // it up.
        this.mLifecycleFragment.addCallback("StorageOnStopCallback",
                this);
    }

    public final void addSubscription(ActivitySubscription activitySubscription) {
        synchronized (this.subscriptions) {
            this.subscriptions.add(activitySubscription);
        }
    }

    public final void removeSubscription(ActivitySubscription activitySubscription) {
        synchronized (this.subscriptions) {
            this.subscriptions.remove(activitySubscription);
        }
    }

    @Override
    public final void onStop() {

        ArrayList copyStubscriptions=null;

        // Clearing before running means each entry fires once per stop. The unsubscribe call below
        // then finds this list already empty.
        synchronized (this.subscriptions) {
            copyStubscriptions = new ArrayList(this.subscriptions);
            this.subscriptions.clear();
        }

        Iterator iterator = copyStubscriptions.iterator();
        while(true) {
            ActivitySubscription activitySubscription;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                activitySubscription = (ActivitySubscription)iterator.next();
            } while(activitySubscription == null);

            Log.d("StorageOnStopCallback", "removing subscription from activity.");
            activitySubscription.callback.run();
            SubscriptionRegistry.instance.unsubscribe(activitySubscription.key);
        }
    }
}
