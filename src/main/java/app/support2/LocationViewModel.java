/*
 * A LiveData that, while observed, asks the fused location provider for the last known location
 * and also subscribes to periodic updates. It drops the subscription when it becomes inactive.
 * Results go to helper objects that are given this instance.
 */
package app.support2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import l5.TaskFailureListener;

import app.race.bridge.AppLogger;

import ye.LocationUpdateCallback;

import app.listeners2.SuccessCallback;

/** The phone's location while observed: the last known fix, then the fused location provider's updates. */
public final class LocationViewModel extends MutableLiveData {

    public final FusedLocationProviderClient locationClient;
    public final LocationUpdateCallback locationCallback;

    /**
     * A single request shared by every instance and built once at class load: it asks for updates
     * every 5000 ms and never faster than 2500 ms.
     */
    public static final LocationRequest LOCATION_REQUEST;

    static {
        LocationRequest request = LocationRequest.create();
        request.setInterval(5000L);
        request.setFastestInterval(2500L);
        // The priority goes through validatePriority before it is set on the request.
        AppLogger.validatePriority(100);
        request.setPriority(100);

        LOCATION_REQUEST = request;
    }

    public LocationViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.locationClient = LocationServices.getFusedLocationProviderClient(context);

        // This is kept in a field because onInactive must pass the same callback instance to
        // removeLocationUpdates; a new instance would leave the subscription running.
        this.locationCallback = new LocationUpdateCallback(this, 1);
    }

    // Observed only once RaceActivity holds the location permission.
    @SuppressLint("MissingPermission")
    @Override
    protected void onActive() {
        FusedLocationProviderClient locationManager = this.locationClient;
        // The last-location lookup and the update subscription start together. A failed lookup
        // goes to TaskFailureListener(4), and updates still start.
        Task lastLocationFootprint = locationManager.getLastLocation();
        SuccessCallback locationMethods = new SuccessCallback(this, 13);
        lastLocationFootprint.addOnSuccessListener(locationMethods).addOnFailureListener(new TaskFailureListener(4));
        // Update callbacks are delivered on the main thread's looper.
        Looper mainLooper = Looper.getMainLooper();
        locationManager.requestLocationUpdates(LOCATION_REQUEST, this.locationCallback, mainLooper);
    }

    @Override
    protected void onInactive() {
        this.locationClient.removeLocationUpdates(this.locationCallback);
    }
}
