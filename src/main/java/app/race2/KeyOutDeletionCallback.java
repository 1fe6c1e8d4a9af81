package app.race2;

import app.database.DataSnapshot;
import app.database.DatabaseError;
import app.database.DatabaseRef;
import app.database.RaceDataListener;

import runtime.Intrinsics;

import collections.EmptyLists;

import util.DatabasePaths;

/**
 * Reads a stored long once. When it is under the limit, it refreshes keyOut and lowers the license
 * count, then accepts the result.
 */
public final class KeyOutDeletionCallback implements RaceDataListener {
    public final RaceViewModel viewModel;
    public final long limit;
    public final String userId;
    public final String text;
    public final long startValue;
    public final int index;
    public final long endValue;
    public final boolean flag;

    public KeyOutDeletionCallback(RaceViewModel raceViewModel, long j, String str, String str2, long j2, int i, long j3, boolean z) {
        this.viewModel = raceViewModel;
        this.limit = j;
        this.userId = str;
        this.text = str2;
        this.startValue = j2;
        this.index = i;
        this.endValue = j3;
        this.flag = z;
    }

    @Override // app.database.RaceDataListener
    public final void onCancelled(DatabaseError databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "p0");
    }

    @Override // app.database.RaceDataListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "p0");
        RaceViewModel raceViewModel = this.viewModel;
        DatabaseRef databaseRef = raceViewModel.database;
        // A missing value fails checkNotNull before anything is written or accepted.
        Object value = dataSnapshot.getValue(Long.TYPE);
        Intrinsics.checkNotNull(value);
        long longValue = ((Number) value).longValue();
        long limit = this.limit;
        String userId = this.userId;
        // The stored value is below the limit: refresh keyOut and take one from the license count
        if (longValue < limit) {
            DatabasePaths.build("Users/", userId, "/keyOut", databaseRef).setValue(raceViewModel.lastUpdateTime);
            // Decremented in memory first, so the stored count always equals retryCount after the
            // write.
            raceViewModel.retryCount--;
            DatabasePaths.build("UsersLicense/", raceViewModel.currentUserId, "/count", databaseRef).setValue(raceViewModel.retryCount);
        }
        // Runs whether or not the limit branch wrote anything.
        this.viewModel.acceptResult(this.userId, this.text, this.startValue, this.index, this.endValue, this.flag, null, EmptyLists.INSTANCE);
        // Once handled, keyOut no longer needs to stay synced.
        databaseRef.child("Users/" + userId + "/keyOut").keepSynced(false);
    }
}
