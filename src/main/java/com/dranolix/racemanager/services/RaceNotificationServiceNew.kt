/*
 * Runs one foreground service that watches several races at once, each with its own notification
 * and Firebase listener. A start intent with a new race id assigns the next notification id,
 * zeroes its count, records its name, starts the shared foreground notification 1000 if it is not
 * up yet, posts the race's notification and attaches an ItemClickListener built with this service
 * and the id. Per-race maps are read with !!, so a race must be registered before
 * buildNotification or pendingRequestText sees it. A stop_service intent removes one race, or all
 * when raceid is empty, and the service stops once none remain.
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
import com.google.firebase.database.ValueEventListener as a_2
import com.google.firebase.database.Query as n_2
import androidx.core.app.NotificationManagerCompat as g0_2
import androidx.core.app.NotificationCompat.Builder as x_2
import v6.NotificationChannels
import wg.ItemClickListener

class RaceNotificationServiceNew : Service() {

    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Set to 0 when a race is registered and removed in removeRace.
     */
    val requestCounts = mutableMapOf<String, Int>()
    val timestamps = mutableMapOf<String, Long>()

    companion object {

        // Companion maps outlive a single instance and are cleared in onDestroy;
        // raceNotificationIds also decides which races count as registered.
        val raceNotificationIds = mutableMapOf<String, Int>()
        val raceNames = mutableMapOf<String, String>()
        
        // Set after the first race is registered; removeRace never resets it, only onDestroy does.
        var foregroundStarted = false

        /** True while a service instance is running in the foreground (set on start, reset in onDestroy). */
        val isRunning: Boolean get() = foregroundStarted

        @JvmStatic
        fun pendingRequestText(service: RaceNotificationServiceNew, raceId: String): String {
            val label = if (service.requestCounts[raceId]!! > 1) "requests" else "request"
            return "You have a ${service.requestCounts[raceId]!!} $label pending"
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * With foreground true it builds the shared notification 1000, whose stop action carries an
     * empty raceid and so stops every race; with false it builds the race's own notification under
     * its assigned id. Both variants read requestCounts and the false one also raceNames, so the
     * race must be registered either way.
     */
    fun buildNotification(raceIDInput: String,importance: String,req: String,foreground: Boolean): x_2 {

        // ---------------------
        // STOP ACTION
        // ---------------------
        val stopIntent = Intent(this, RaceNotificationServiceNew::class.java)
        if (!foreground)
            stopIntent.putExtra("raceid", raceIDInput)
        else
            stopIntent.putExtra("raceid", "")
        stopIntent.setAction("stop_service")

        // Using the notification id as request code keeps each race's PendingIntents apart:
        // intents that differ only in extras count as equal, so with one code FLAG_UPDATE_CURRENT
        // would overwrite every race's stop extra with the latest.
        val notificationId = if (foreground) 1000 else raceNotificationIds[raceIDInput]!!

        val pendingIntentStop =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getService(
                    this,
                    notificationId,
                    stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            else
                PendingIntent.getService(
                    this,
                    notificationId,
                    stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

        // ---------------------
        // OPEN RACE ACTION
        // ---------------------
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    Intent(this, ConnectingActivity::class.java)
                        .putExtra("fromNotification", "Race")
                        .putExtra("raceID", raceIDInput),
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            else
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    Intent(this, ConnectingActivity::class.java)
                        .putExtra("fromNotification", "Race")
                        .putExtra("raceID", raceIDInput),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

        // ---------------------
        // SOUND LOGIC
        // ---------------------
        var imp = importance
        var soundUri: Uri? = null

        // A race whose page is open gets the low_batch channel and no sound; any other important
        // update plays the default notification sound.
        if (imp == "important") {
            if (SPreference(this).getRacePageLive() == raceIDInput) {
                imp = "low_batch"
            } else {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
        }

        val title =
            if (foreground)
                "Listening for New Tag request"
            else
                "For Race -${raceNames[raceIDInput]!!}"

        // The importance string is the channel id and must match a channel created in
        // onStartCommand on O and later.
        val builder = x_2(this, imp)
        builder.setSmallIcon(R.mipmap.ic_dove_foreground)
        builder.setContentTitle(title)
        builder.setContentText(req)
        builder.setContentIntent(pendingIntent)
        builder.setOngoing(true)
        builder.setAutoCancel(false)
        builder.setSound(soundUri)
        builder.setNumber(requestCounts[raceIDInput]!!)
        builder.addAction(0, "Stop Notification", pendingIntentStop)
        builder.addAction(0, "Open Race", pendingIntent)

        // highlight in red while requests are pending
        if (requestCounts[raceIDInput]!! > 0) {
            builder.setColor(Color.RED)
            builder.setColorized(true)
        } else {
            builder.setColorized(false)
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            when (imp) {
                "important" -> builder.setPriority(Notification.PRIORITY_DEFAULT)
                "low", "low_batch" -> builder.setPriority(Notification.PRIORITY_MIN)
            }
        }

        return builder
    }

    /**
     * Returns early for a race with no query, so stopping it twice does nothing. Clears every
     * per-race map but leaves notification 1000 and the service running; onStartCommand decides
     * whether to stop.
     */
    fun removeRace(raceId: String) {

        val ref = databaseRefs[raceId] ?:return

        val gcm = g0_2.from(this)

        gcm.cancel(raceNotificationIds[raceId]!!)

        ref.removeEventListener(listeners[raceId]!!)

        databaseRefs.remove(raceId)
        listeners.remove(raceId)
        raceNotificationIds.remove(raceId)
        requestCounts.remove(raceId)
        timestamps.remove(raceId)
        raceNames.remove(raceId)
    }

    /**
     * Posts the race's notification under its own id with a null tag; a later call for the same
     * race replaces it.
     */
    fun postNotification(req: String,importance: String,raceId: String){

        val builder = buildNotification(raceId,importance,req,false)

        val gcm = g0_2.from(this)
        val id = raceNotificationIds[raceId]!!

        val notification = builder.build()
        val extras = notification.extras
        val manager = notificationManager
        // notifications flagged for the side channel are handed to the side channel queue
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            gcm.notify(id, notification)
            // The null tag matches the direct post, so an earlier copy posted through the manager
            // does not stay beside the compat one.
            manager.cancel(null, id)
        } else {
            manager.notify(null, id, notification)
        }
    }

    /**
     * listeners and databaseRefs are filled and emptied together, so each listener key has a
     * query. Clearing the companion maps makes a later instance start ids again at 1.
     */
    override fun onDestroy() {
        for (e in listeners.keys) {
            val ref = databaseRefs[e]
            ref!!.removeEventListener(listeners[e]!!)
        }
        raceNotificationIds.clear()
        raceNames.clear()
        foregroundStarted = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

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

        if (intent != null && intent.action == "stop_service") {

            // An empty raceid comes from the foreground notification's stop action and means every
            // race.
            val raceid = intent.getStringExtra("raceid")!!

            if (raceid.isNotEmpty())
                removeRace(raceid)
            else {
                // Iterates over a copy because removeRace removes entries from this map; iterating
                // the live key set would throw ConcurrentModificationException.
                for (e in raceNotificationIds.keys.toList())
                    removeRace(e)
            }

            // Stopping one race while others remain keeps the service and notification 1000 alive.
            if (raceNotificationIds.isEmpty()) {
                stopForeground(true)
                stopSelf()
            }

        } else if (intent != null) {

            val raceid = intent.getStringExtra("raceid")!!
            val raceName = intent.getStringExtra("RACE_NAME")!!

            // A start for a race already registered is ignored, so it never gets a second
            // listener.
            if (raceNotificationIds[raceid] == null) {

                // The next id is one above the highest in use: with ids 1 and 3 the new race gets
                // 4; with none it gets 1.
                raceNotificationIds[raceid] = (raceNotificationIds.values.maxOrNull() ?: 0) + 1
                requestCounts[raceid] = 0
                timestamps[raceid] = 0L

                val isAdmin = intent.getBooleanExtra("isadmin", true)

                raceNames[raceid] = raceName

                // Only the first race starts the foreground; that notification uses this race's id
                // for its intents but is titled as the shared listener.
                if (!foregroundStarted) {

                    startForeground(
                        1000,
                        buildNotification(
                            raceid,
                            "low",
                            "Listening for New Requests",
                            true,
                        ).build()
                    )
                }

                foregroundStarted = true

                postNotification("NO PENDING REQUEST", "low",raceid)

                // The query delivers only children of the race's Result node whose accepted value
                // equals 1.0.
                databaseRefs[raceid] = FirebaseDatabaseHolder.database
                    .getReference("Races/$raceid/Result").orderByChild("accepted").equalTo(1.0)

                val listener = ItemClickListener(this, raceid)
                val ref = databaseRefs[raceid]!!
                ref.addValueEventListener(listener)
                // Stored under the same key as its query so removeRace and onDestroy can detach
                // it.
                listeners[raceid] = listener
            }
        }

        return START_REDELIVER_INTENT
    }

    /**
     * Declared last, but initialised at construction like every property, before any callback can
     * use them.
     */
    val databaseRefs = mutableMapOf<String, n_2>()
    val listeners = mutableMapOf<String, a_2>()

}
