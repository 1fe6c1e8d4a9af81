package com.dranolix.racemanager.location

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.dranolix.racemanager.datamodel.LocationPreference
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Background location (J44): while running, keeps the last known fix in LocationPreference.
 * Started with any intent; the "stop_service" action removes the location callback first and
 * stops the service once the removal task completes, as TaskCompleteListener kind 5 does.
 */
class MyLocationService : Service() {

    lateinit var locationClient: FusedLocationProviderClient
    var requesting = false

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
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
            val request = LocationRequest.create()
            request.interval = 5000L
            request.fastestInterval = 2500L
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            try {
                locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                requesting = true
            } catch (e: SecurityException) {
                Log.d("LocationService", "Location permission missing.")
                stopSelf()
            }
        }
        return START_STICKY
    }

    fun stopLocationUpdates() {
        requesting = false
        locationClient.removeLocationUpdates(locationCallback).addOnCompleteListener { task ->
            // The service stops either way. Only the log message differs.
            if (task.isSuccessful) {
                Log.d("LocationService", "Location Callback removed.")
            } else {
                Log.d("LocationService", "Failed to remove Location Callback.")
            }
            stopSelf()
        }
    }

    override fun onDestroy() {
        if (requesting) {
            locationClient.removeLocationUpdates(locationCallback)
        }
        super.onDestroy()
    }
}
