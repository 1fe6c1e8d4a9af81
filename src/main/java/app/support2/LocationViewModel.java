package app.support2;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.z_2;

import ce.Intrinsics;

import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

import k7.LocationClient;

import l5.TaskFailureListener;

import app.race.bridge.AppLogger;

import ye.LocationUpdateCallback;

import app.listeners2.SuccessCallback;

public final class LocationViewModel extends z_2 {

    public final zzbp locationClient;
    public final LocationUpdateCallback locationCallback;

    public static final LocationRequest LOCATION_REQUEST;

    static {
        LocationRequest request = LocationRequest.A();
        request.D(5000L);
        request.C(2500L);
        AppLogger.validatePriority(100);
        request.a = 100;

        LOCATION_REQUEST = request;
    }

    public LocationViewModel(Context context) {
        Intrinsics.j(context, "context");

        this.locationClient = new zzbp(context);

        this.locationCallback = new LocationUpdateCallback(this, 1);
    }

    @Override
    public void g() {
        LocationClient locationManager = this.locationClient;
        Task lastLocationFootprint = locationManager.getLastLocation();
        SuccessCallback locationMethods = new SuccessCallback(this, 13);
        lastLocationFootprint.addOnSuccessListener(locationMethods).addOnFailureListener(new TaskFailureListener(4));
        Looper mainLooper = Looper.getMainLooper();
        locationManager.requestLocationUpdates(LOCATION_REQUEST, this.locationCallback, mainLooper);
    }

    @Override
    public void h() {
        this.locationClient.removeLocationUpdates(this.locationCallback);
    }
}
