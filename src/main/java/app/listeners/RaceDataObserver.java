/*
 * Watches a Boolean live value and, each time it arrives as true, opens ConnectingActivity's race
 * screen with the race data and id captured at construction.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.dranolix.racemanager.ConnectingActivity;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import kotlin.jvm.internal.Intrinsics;

public final class RaceDataObserver implements Observer {
    public final ConnectingActivity activity;
    public final RaceModelNew raceData;
    public final String raceId;

    public RaceDataObserver(ConnectingActivity connectingActivity, RaceModelNew raceModelNew, String str) {
        this.activity = connectingActivity;
        this.raceData = raceModelNew;
        this.raceId = str;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ConnectingActivity connectingActivity = this.activity;
        Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
        RaceModelNew raceModelNew = this.raceData;
        Intrinsics.checkNotNullParameter(raceModelNew, "$raceData1");
        // A null emission fails this not-null check and throws. False is ignored, and every
        // repeated true opens the race screen again.
        Intrinsics.checkNotNullExpressionValue((Boolean) obj, "it");
        if (((Boolean) obj).booleanValue()) {
            connectingActivity.openRaceActivity(raceModelNew, raceId);
        }
    }
}
