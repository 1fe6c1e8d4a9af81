/*
 * Receives batches of fused location fixes and routes them by kind: 0 feeds a ClubViewModel, and
 * any other value feeds a RaceViewModel. A fix from a mock provider only shows a short toast and
 * is otherwise dropped. For the club, each real fix updates lastAccuracy, may lower bestAccuracy
 * and publishes [lat, lon]. For a race, each fix is published as coordinates. Once loading is
 * false and the pending racer has a nonzero loft latitude, the distance from the loft to the fix
 * is also published.
 */
package app.club.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.location.Location;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.race2.RaceViewModel;

import com.google.android.gms.location.LocationResult;
import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.Iterator;

public final class LocationUpdateCallback extends com.google.android.gms.location.LocationCallback {
    public final Activity activity;
    /**
     * Must match the viewModel type: 0 requires ClubViewModel, and any other value requires
     * RaceViewModel, or the cast throws.
     */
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
                Intrinsics.checkNotNullParameter(result, "locationResult");
                // A batch can hold several fixes, and each one overwrites locationLiveData in
                // turn, so the last real fix is what remains.
                Iterator iterator = result.getLocations().iterator();

                while(iterator.hasNext()) {
                    Location l = (Location)iterator.next();
                    if (l.isFromMockProvider()) {
                        Toast.makeText(this.activity, "Mock Location Enabled", Toast.LENGTH_SHORT).show();
                    } else {
                        double lat = l.getLatitude();
                        double lon = l.getLongitude();
                        Double[] loc = new Double[]{lat, lon};
                        ClubViewModel v = (ClubViewModel)this.viewModel;
                        
                        float acc = l.getAccuracy();
                        v.lastAccuracy = acc;
                        boolean zero;
                        // Zero accuracy is never taken as best: fixes with accuracy 0, 12 and then
                        // 8 leave bestAccuracy at 8, while lastAccuracy takes every value,
                        // including 0.
                        if (acc == 0.0F) {
                            zero = true;
                        } else {
                            zero = false;
                        }

                        if (!zero && (double)acc < (double)v.bestAccuracy) {
                            v.bestAccuracy = acc;
                        }

                        v.locationLiveData.setValue(loc);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "locationResult");
                Iterator raceIterator = result.getLocations().iterator();

                while(raceIterator.hasNext()) {
                    Location location = (Location)raceIterator.next();
                    if (location.isFromMockProvider()) {
                        Toast.makeText(this.activity, "Mock Location Enabled", Toast.LENGTH_SHORT).show();
                    } else {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        Double[] coords = new Double[]{latitude, longitude};
                        RaceViewModel race = (RaceViewModel)this.viewModel;
                        race.getStatusLiveData().setValue(coords);
                        Object value = race.getLoadingLiveData().getValue();
                        Intrinsics.checkNotNull(value);
                        // The loading value must be non-null or checkNotNull throws; the distance
                        // is computed only after loading is false.
                        if (!(Boolean)value) {
                            androidx.lifecycle.LiveData pending = race.getPendingLiveData();
                            if (pending.getValue() == null) {
                                // This break ends the while loop, so the remaining fixes in the
                                // batch are not processed once no pending racer is set; the
                                // current fix was already published.
                                break;
                            }

                            value = pending.getValue();
                            Intrinsics.checkNotNull(value);
                            // A loft latitude of exactly 0.0 counts as no loft, so no distance is
                            // published.
                            if (!(((RacerModel)value).getLoftlocationlat() == 0.0)) {
                                MutableLiveData distance = race.getDistanceLiveData();
                                value = pending.getValue();
                                Intrinsics.checkNotNull(value);
                                double loftLat = ((RacerModel)value).getLoftlocationlat();
                                value = pending.getValue();
                                Intrinsics.checkNotNull(value);
                                // distanceMeters receives the loft coordinates first, then the
                                // fix.
                                distance.setValue(race.distanceMeters(loftLat, ((RacerModel)value).getLoftlocationlon(), latitude, longitude));
                            }
                        }
                    }
                }
        }

    }
}
