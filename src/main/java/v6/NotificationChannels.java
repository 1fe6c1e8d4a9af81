package v6;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * The three channels of the race notification services. Their ids are the importance strings the
 * services pass as the builder's channel id: "low" (the listening notification), "important" (a new
 * request, with sound) and "low_batch" (a request while the race's page is open).
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class NotificationChannels {
    public static final String LOW = "low";
    public static final String IMPORTANT = "important";
    public static final String LOW_BATCH = "low_batch";

    private NotificationChannels() {
    }

    public static NotificationChannel lowChannel() {
        return new NotificationChannel(LOW, "Race listening", NotificationManager.IMPORTANCE_MIN);
    }

    public static NotificationChannel importantChannel() {
        return new NotificationChannel(IMPORTANT, "Race requests", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel lowBatchChannel() {
        return new NotificationChannel(LOW_BATCH, "Race requests (page open)", NotificationManager.IMPORTANCE_LOW);
    }

    /** Quiet channels: no sound, no vibration, no badge. */
    public static void configureLow(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }

    /** The request channel lights and shows a badge; the default notification sound stays. */
    public static void configureImportant(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setShowBadge(true);
    }
}
