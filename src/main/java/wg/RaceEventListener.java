package wg;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.dranolix.racemanager.services.RaceNotificationService;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches Races/<id>/Pending for the legacy RaceNotificationService: one child per racer with a
 * pending request. The foreground notification shows the count.
 */
public final class RaceEventListener implements ValueEventListener {
    /** A rise in the count sounds again only after this long since the last sound. */
    static final long SOUND_INTERVAL_MS = 10_000L;

    public final RaceNotificationService service;

    public RaceEventListener(RaceNotificationService service) {
        this.service = service;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        int previous = service.getPendingCount();
        int count = (int) snapshot.getChildrenCount();
        service.setPendingCount(count);
        if (count == 0) {
            service.showForegroundNotification("NO PENDING REQUEST", "low");
            return;
        }
        long now = SystemClock.elapsedRealtime();
        String importance = "low";
        if (count > previous && (service.getLastUpdateTime() == 0L || now - service.getLastUpdateTime() >= SOUND_INTERVAL_MS)) {
            importance = "important";
            service.setLastUpdateTime(now);
        }
        service.showForegroundNotification(RaceNotificationService.pendingRequestText(service), importance);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
