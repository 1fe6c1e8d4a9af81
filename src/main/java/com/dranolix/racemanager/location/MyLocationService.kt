/*
 * Keeps the device's latest fused location fix stored in LocationPreference for as long as the
 * service runs. onCreate gets the location client, and each start without the stop action
 * registers one high-accuracy update request, guarded by the requesting flag. Every fix then goes
 * through locationCallback into the preferences. The stop action and onDestroy both remove the
 * same callback. The flag keeps them from removing it twice and keeps repeated starts from
 * registering it twice.
 */
package com.dranolix.racemanager.location

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.util.Log
import app.listeners2.TaskCompleteListener
import com.dranolix.racemanager.datamodel.LocationPreference
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener

/**
 * Background location: while running, keeps the fused location provider's last fix in
 * LocationPreference. Started with any intent; the "stop_service" action removes the location callback,
 * and the removal task's completion stops the service (TaskCompleteListener kind 5).
 */
class MyLocationService : Service() {

    lateinit var locationClient: FusedLocationProviderClient
    /**
     * True from the moment a request is sent until a failure or stop clears it. onStartCommand and
     * onDestroy read it to decide whether to register or remove the callback.
     */
    var requesting = false

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result with no last location is skipped, so the stored coordinates keep the
            // previous fix.
            val location = result.lastLocation ?: return
            LocationPreference(this@MyLocationService).updateLatLon(location.latitude, location.longitude)
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        locationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "stop_service") {
            stopLocationUpdates()
            return START_NOT_STICKY
        }
        if (!requesting) {
            // Updates are asked for every 5 seconds, but are accepted as often as every 2.5
            // seconds when other clients already produce fixes.
            val request = LocationRequest.create().setInterval(5000L).setFastestInterval(2500L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            // Set before the asynchronous request, so a second start that arrives while the task
            // is still pending does not register the callback again.
            requesting = true
            // Callbacks run on the main looper. On failure the flag is cleared and the service
            // stops itself, since it has nothing to deliver.
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper()).addOnFailureListener {
                Log.d("LocationService", "Location permission missing.")
                requesting = false
                stopSelf()
            }
        }
        // Sticky, so the system may restart the service with a null intent; that intent has no
        // action and so takes the request path again.
        return START_STICKY
    }

    fun stopLocationUpdates() {
        // Cleared before removal, so the onDestroy that follows the stop does not remove the
        // callback a second time.
        requesting = false
        locationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(TaskCompleteListener(this, 5) as OnCompleteListener<Void>)
    }

    override fun onDestroy() {
        // Removes the callback only when the stop action has not already done so.
        if (requesting) {
            locationClient.removeLocationUpdates(locationCallback)
        }
        super.onDestroy()
    }
}
