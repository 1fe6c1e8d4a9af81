package app.support2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import l5.TaskFailureListener;

import app.race.bridge.AppLogger;

import app.listeners2.SuccessCallback;

/** The phone's location while observed: the last GPS fix of the device's location manager, then its updates. */
public final class LocationViewModel extends MutableLiveData {

    public final LocationManager locationClient;
    public final LocationListener locationCallback;

    public static final LocationRequest LOCATION_REQUEST;

    static {
        LocationRequest request = LocationRequest.create();
        request.setInterval(5000L);
        request.setFastestInterval(2500L);
        AppLogger.validatePriority(100);
        request.setPriority(100);

        LOCATION_REQUEST = request;
    }

    public LocationViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.locationClient = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        this.locationCallback = this::setValue;
    }

    // Observed only once RaceActivity holds the location permission.
    @SuppressLint("MissingPermission")
    @Override
    protected void onActive() {
        LocationManager locationManager = this.locationClient;
        Task lastLocationFootprint = Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        SuccessCallback locationMethods = new SuccessCallback(this, 13);
        lastLocationFootprint.addOnSuccessListener(locationMethods).addOnFailureListener(new TaskFailureListener(4));
        Looper mainLooper = Looper.getMainLooper();
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REQUEST.getInterval(), 0f, this.locationCallback, mainLooper);
    }

    @Override
    protected void onInactive() {
        this.locationClient.removeUpdates(this.locationCallback);
    }
}
