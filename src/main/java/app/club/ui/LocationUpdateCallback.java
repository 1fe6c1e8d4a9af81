package app.club.ui;

import android.app.Activity;
import android.location.Location;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.b0_2;

import app.race2.raceinfo.RaceViewModel;

import com.google.android.gms.location.LocationResult;
import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.Iterator;

/**
 * Kind 0 feeds a ClubViewModel and any other kind a RaceViewModel.
 */
public final class LocationUpdateCallback extends k7.i_2 {
    public final Activity activity;
    public final int kind;
    public final AndroidViewModel viewModel;

    public LocationUpdateCallback(Activity activity, AndroidViewModel viewModel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        switch (this.kind) {
            case 0:
                ce.s_2.j(result, "locationResult");
                Iterator iterator = result.a.iterator();

                while(iterator.hasNext()) {
                    Location l = (Location)iterator.next();
                    // Mock positions are never published. Each one shows a toast.
                    if (l.isFromMockProvider()) {
                        Toast.makeText(this.activity, "Mock Location Enabled", 0).show();
                    } else {
                        double lat = l.getLatitude();
                        double lon = l.getLongitude();
                        Double[] loc = new Double[]{lat, lon};
                        ClubViewModel v = (ClubViewModel)this.viewModel;
                        
                        // lastAccuracy takes every fix, while bestAccuracy takes only the smallest
                        // nonzero one. For fixes 12.0, 8.5, 0.0, best ends at 8.5 and last at 0.0.
                        float acc = l.getAccuracy();
                        v.lastAccuracy = acc;
                        boolean zero;
                        if (acc == 0.0F) {
                            zero = true;
                        } else {
                            zero = false;
                        }

                        // bestAccuracy starts at Float.MAX_VALUE, so the first nonzero fix always
                        // becomes best.
                        if (!zero && (double)acc < (double)v.bestAccuracy) {
                            v.bestAccuracy = acc;
                        }

                        v.locationLiveData.k(loc);
                    }
                }
                break;
            default:
                ce.s_2.j(result, "locationResult");
                Iterator raceIterator = result.a.iterator();

                while(raceIterator.hasNext()) {
                    Location location = (Location)raceIterator.next();
                    if (location.isFromMockProvider()) {
                        Toast.makeText(this.activity, "Mock Location Enabled", 0).show();
                    } else {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        Double[] coords = new Double[]{latitude, longitude};
                        RaceViewModel race = (RaceViewModel)this.viewModel;
                        // Raw coordinates are set before any distance check.
                        race.statusLiveData.k(coords);
                        Object value = race.loadingLiveData.d();
                        ce.s_2.g(value);
                        // Distance is computed only while loadingLiveData is false.
                        if (!(Boolean)value) {
                            androidx.lifecycle.z_2 pending = race.pendingLiveData;
                            // This break leaves the switch, so the remaining locations in this
                            // result are skipped while no pending racer exists.
                            if (pending.d() == null) {
                                break;
                            }

                            value = pending.d();
                            ce.s_2.g(value);
                            // A loft latitude of 0.0 counts as no loft set, and the distance keeps
                            // its last value.
                            if (!(((RacerModel)value).getLoftlocationlat() == 0.0)) {
                                b0_2 distance = race.distanceLiveData;
                                value = pending.d();
                                ce.s_2.g(value);
                                double loftLat = ((RacerModel)value).getLoftlocationlat();
                                value = pending.d();
                                ce.s_2.g(value);
                                // Loft coordinates come first, then the current position.
                                distance.k(race.distanceMeters(loftLat, ((RacerModel)value).getLoftlocationlon(), latitude, longitude));
                            }
                        }
                    }
                }
        }

    }
}
