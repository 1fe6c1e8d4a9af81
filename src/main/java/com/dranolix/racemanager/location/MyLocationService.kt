package com.dranolix.racemanager.location

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import android.util.Log
import app.listeners2.TaskCompleteListener
import com.dranolix.racemanager.datamodel.LocationPreference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Tasks

/**
 * Background location (J44): while running, keeps the last fix of the device's location manager in
 * LocationPreference. Started with any intent; the "stop_service" action removes the updates as a
 * task whose completion stops the service (TaskCompleteListener kind 5).
 */
class MyLocationService : Service() {

    lateinit var locationManager: LocationManager
    var requesting = false

    val locationListener = LocationListener { location: Location ->
        LocationPreference(this@MyLocationService).updateLatLon(location.latitude, location.longitude)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "stop_service") {
            stopLocationUpdates()
            return START_NOT_STICKY
        }
        if (!requesting) {
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, locationListener, Looper.getMainLooper())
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
        Tasks.call { locationManager.removeUpdates(locationListener) }
            .addOnCompleteListener(TaskCompleteListener(this, 5) as OnCompleteListener<Unit>)
    }

    override fun onDestroy() {
        if (requesting) {
            locationManager.removeUpdates(locationListener)
        }
        super.onDestroy()
    }
}
