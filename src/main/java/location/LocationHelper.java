package location;

import androidx.lifecycle.LiveData;

import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.util.List;

import federation.FederationViewModel;

/**
 * The conveyor-photo screen's view of the federation races (same query as FederationViewModel):
 * {@link #locations} holds every race sharing the race's federationID, so the liberation photo
 * and its acceptance are written to all of them.
 */
public final class LocationHelper extends FederationViewModel {
    public final int kind;
    public final LiveData<List<RaceModelNew>> locations;

    public LocationHelper(RaceModelNew race, int kind) {
        super(race);
        this.kind = kind;
        this.locations = this.races;
    }
}
