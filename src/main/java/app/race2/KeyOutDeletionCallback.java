/*
 * Reacts to a database read of a numeric value on behalf of RaceViewModel. When the stored number
 * is below the given limit, it stamps the user's keyOut node with the view model's last update
 * time, lowers the view model's retry count by one and writes that count to the current user's
 * license node. After each successful read, with or without that step, it passes its stored
 * arguments to acceptResult and stops keeping the keyOut reference synced.
 */
package app.race2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fields hold the arguments that onDataChange forwards unchanged to acceptResult.
 */
public final class KeyOutDeletionCallback implements ValueEventListener {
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

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // A cancelled read does nothing else, so acceptResult is not called and keepSynced is left
        // as it was.
        Intrinsics.checkNotNullParameter(databaseError, "p0");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "p0");
        RaceViewModel raceViewModel = this.viewModel;
        FirebaseDatabase databaseRef = raceViewModel.getDatabase();
        Object value = dataSnapshot.getValue(Long.TYPE);
        // A missing or null node makes checkNotNull throw, so the node must hold a number.
        Intrinsics.checkNotNull(value);
        long longValue = ((Number) value).longValue();
        long limit = this.limit;
        String userId = this.userId;
        // The stored value is below the limit: refresh keyOut and take one from the license count
        if (longValue < limit) {
            databaseRef.getReference("Users/" + userId + "/keyOut").setValue(raceViewModel.getLastUpdateTime());
            // For example, a retry count of 3 becomes 2, and 2 is what the next line writes.
            raceViewModel.setRetryCount(raceViewModel.getRetryCount() - 1);
            databaseRef.getReference("UsersLicense/" + raceViewModel.getCurrentUserId() + "/count").setValue(raceViewModel.getRetryCount());
        }
        this.viewModel.acceptResult(this.userId, this.text, this.startValue, this.index, this.endValue, this.flag, null, Collections.emptyList());
        databaseRef.getReference("Users/" + userId + "/keyOut").keepSynced(false);
    }
}
