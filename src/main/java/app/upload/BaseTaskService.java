/*
 * Base for foreground services that run counted background tasks and report them in notifications
 * on the "default" channel. Subclasses raise and lower taskCount through changeNumberOfTasks, and
 * the service stops itself once the count reaches zero. The notification manager in nm is created
 * lazily on first use, and both notification builders call ensureNotificationChannel before
 * posting so the channel exists on API 26 and later. Results use foreground id 1 and progress id
 * 2, so each replaces its own earlier notification.
 */
package app.upload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.reflect.ReflectTask;

import com.dranolix.racemanager.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.app.NotificationCompat;

public abstract class BaseTaskService extends Service {

    public int taskCount;

    public final Lazy nm;

    {
        ReflectTask task = new ReflectTask(this, 4);
        nm = LazyKt.lazy(task);
    }

    public BaseTaskService() {
    }

    public final synchronized void changeNumberOfTasks(int delta) {
        Log.d("MyBaseTaskService", "changeNumberOfTasks:" + taskCount + ":" + delta);

        // A count at or below zero stops the service, so a count pushed below zero by extra
        // decrements also stops it; passing false keeps the last notification visible after
        // leaving the foreground.
        taskCount += delta;
        if (taskCount <= 0) {
            Log.d("MyBaseTaskService", "stopping");
            // Stop the service when all tasks are finished
            stopForeground(false);
            stopSelf();
        }
    }

    public final void ensureNotificationChannel()
    {
        // Channels exist only from API 26; creating one whose id already exists is a no-op, so
        // calling this before every post does no harm.
        if (Build.VERSION.SDK_INT < 26) return;

        NotificationChannel channel = new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager old = (NotificationManager) nm.getValue();
        old.createNotificationChannel(channel);

    }

    public final void startForegroundNotification(String contents, Intent intent, boolean red) {

        // FLAG_IMMUTABLE exists only from API 23; request code 0 with FLAG_UPDATE_CURRENT reuses
        // one PendingIntent and replaces its extras on each call.
        int flags = Build.VERSION.SDK_INT >= 23
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, flags);

        int iconRes = red ? R.drawable.ic_result_rejected : R.drawable.ic_result_verified;
        ensureNotificationChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");

        builder.setSmallIcon(iconRes);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(contents);
        // 16: auto-cancel
        builder.setAutoCancel(true);
        builder.setContentIntent(pending);

        Notification notification = builder.build();

        startForeground(1, notification);

    }

    public final void showProgressNotification(String contents, long bytesTransferred, long totalByteCount) {
        // Multiplying before dividing keeps integer precision, e.g. 512 of 2048 bytes gives
        // 100*512/2048 = 25; an unknown total of 0 shows 0 instead of dividing by zero.
        int progress = (totalByteCount > 0) ? (int) (100 * bytesTransferred / totalByteCount) : 0;

        ensureNotificationChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");

        builder.setSmallIcon(R.drawable.ic_result_pending);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(contents);
        builder.setProgress(100, progress, false);
        // 2: ongoing, 16: auto-cancel
        builder.setOngoing(true);
        builder.setAutoCancel(false);

        Notification notification = builder.build();

        startForeground(2, notification);

    }

}
