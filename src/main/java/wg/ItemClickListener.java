package wg;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.dranolix.racemanager.services.RaceNotificationServiceNew;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches one race's pending results (Races/<id>/Result, accepted = 1) for
 * RaceNotificationServiceNew and updates that race's notification with the pending count.
 */
public final class ItemClickListener implements ValueEventListener {
    /** A rise in the count sounds again only after this long since the last sound. */
    static final long SOUND_INTERVAL_MS = 10_000L;

    public final RaceNotificationServiceNew service;
    public final String raceId;

    public ItemClickListener(RaceNotificationServiceNew service, String raceId) {
        this.service = service;
        this.raceId = raceId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        Integer previous = service.getRequestCounts().get(raceId);
        // The race was removed from the service while the event was queued.
        if (previous == null) {
            return;
        }
        int count = 0;
        for (DataSnapshot child : snapshot.getChildren()) {
            Object accepted = child.child("accepted").getValue();
            if (accepted instanceof Number && ((Number) accepted).intValue() == 1) {
                count++;
            }
        }
        service.getRequestCounts().put(raceId, count);
        if (count == 0) {
            service.postNotification("NO PENDING REQUEST", "low", raceId);
            return;
        }
        long now = SystemClock.elapsedRealtime();
        Long last = service.getTimestamps().get(raceId);
        String importance = "low";
        if (count > previous && (last == null || last == 0L || now - last >= SOUND_INTERVAL_MS)) {
            importance = "important";
            service.getTimestamps().put(raceId, now);
        }
        service.postNotification(RaceNotificationServiceNew.pendingRequestText(service, raceId), importance, raceId);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
