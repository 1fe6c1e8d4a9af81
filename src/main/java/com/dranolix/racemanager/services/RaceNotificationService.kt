/*
 * Keeps one ongoing foreground notification for a single race and watches that race's pending
 * requests in Firebase. Each start intent carrying a race id resets pendingCount, shows the
 * notification, and moves the value listener from the previous reference to one built from Races/,
 * the id and /Pending; the RaceEventListener receives this service. showForegroundNotification
 * reads pendingCount and raceID, so both must be set before it runs. A stop_service intent, sent
 * by the notification's own button, ends the service, and onDestroy detaches the listener.
 */
package com.dranolix.racemanager.services

import a4.ChannelSetup
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import com.dranolix.racemanager.ConnectingActivity
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.SPreference
import app.support2.FirebaseDatabaseHolder
import com.google.firebase.database.DatabaseReference as f_2
import androidx.core.app.NotificationCompat.Builder as x_2
import v6.NotificationChannels
import wg.RaceEventListener
import paths.DatabasePaths

class RaceNotificationService : Service() {

    /**
     * Lazy because getSystemService needs the context that the framework attaches after the
     * Service is constructed.
     */
    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Only assigned after ref, so a non-null listener means the lateinit ref is already
     * initialized.
     */
    var raceListener: RaceEventListener? = null
    var pendingCount: Int = 0
    var lastUpdateTime = 0L

    lateinit var ref : f_2

    var raceID = ""

    companion object {

        @JvmStatic
        fun pendingRequestText(service: RaceNotificationService): String {
            val count = service.pendingCount
            return "You have a request pending from $count ${if (count > 1) "fanciers" else "fancier"}"
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    fun showForegroundNotification(req: String, importance: String) {

        val stopIntent = Intent(this, RaceNotificationService::class.java)
            .setAction("stop_service")

        // Request code 0 is shared with the activity intent below, but a service PendingIntent
        // never matches an activity one; FLAG_UPDATE_CURRENT makes the open-race intent carry the
        // latest raceID.
        val pendingIntentStop = PendingIntent.getService(
            this,
            0,
            stopIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, ConnectingActivity::class.java)
                .putExtra("fromNotification", "Race")
                .putExtra("raceID", raceID),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        var imp = importance
        var soundUri: Uri? = null

        // When the user already has this race's page open, an important update drops to the
        // low_batch channel without sound; otherwise it plays the default notification sound.
        if (imp == "important") {
            if (SPreference(this).getRacePageLive() == raceID) {
                imp = "low_batch"
            } else {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
        }

        // The importance string doubles as the channel id, so on O and later it must name one of
        // the channels created in onStartCommand.
        val builder = x_2(this, imp)
        builder.setSmallIcon(R.mipmap.ic_dove_foreground)
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(req)
        builder.setContentIntent(pendingIntent)
        builder.setOngoing(true)
        builder.setAutoCancel(false)
        builder.setSound(soundUri)
        builder.setNumber(pendingCount)
        builder.addAction(0, "Stop Notification", pendingIntentStop)
        builder.addAction(0, "Open Race", pendingIntent)

        // highlight in red while requests are pending
        if (pendingCount > 0) {
            builder.setColor(Color.RED)
            builder.setColorized(true)
        } else {
            builder.setColorized(false)
        }

        // Before O there are no channels, so priority stands in for them; any other importance
        // string keeps the builder's default priority.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            when (imp) {
                "important" -> builder.setPriority(Notification.PRIORITY_DEFAULT)
                "low", "low_batch" -> builder.setPriority(Notification.PRIORITY_MIN)
            }
        }

        // The fixed id 10 makes each call replace the same notification instead of adding another.
        startForeground(10, builder.build())
    }

    override fun onDestroy() {
        raceListener?.let { ref.removeEventListener(it) }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Channels are registered on every start; creating a channel that already exists keeps any
        // settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.prepare()
            val channel = NotificationChannels.lowChannel()
            NotificationChannels.configureLow(channel)
            notificationManager.createNotificationChannel(channel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.prepare()
            val channel = NotificationChannels.importantChannel()
            NotificationChannels.configureImportant(channel)
            notificationManager.createNotificationChannel(channel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.prepare()
            val channel = NotificationChannels.lowBatchChannel()
            NotificationChannels.configureLow(channel)
            notificationManager.createNotificationChannel(channel)
        }

        if (intent != null) {
            if (intent.action == "stop_service") {
                stopForeground(true)
                stopSelf()
            } else {
                pendingCount = 0
                // The raceid extra is required; a start intent without it throws here.
                raceID = intent.getStringExtra("raceid")!!
                val isAdmin = intent.getBooleanExtra("isadmin", true)

                showForegroundNotification("NO PENDING REQUEST", "low")

                // Detaches the previous race's listener before ref is replaced, since the old
                // reference cannot be reached afterwards.
                raceListener?.let { ref.removeEventListener(it) }
                ref = DatabasePaths.reference("Races/", raceID, "/Pending", FirebaseDatabaseHolder.database)

                val listener = RaceEventListener(this)
                ref.addValueEventListener(listener)
                raceListener = listener
            }
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, which subscribes the race again.
        return START_REDELIVER_INTENT
    }


}
