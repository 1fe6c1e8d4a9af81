/*
 * Lets ViewModelProvider build a FederationRacesViewModel, which needs a fixed race and mode in
 * its constructor.
 */
package federation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dranolix.racemanager.datamodel.RaceModelNew;

public final class FedRaceFactory implements ViewModelProvider.Factory {
    public final RaceModelNew race;
    public final int mode;

    public FedRaceFactory(RaceModelNew race, int mode) {
        this.race = race;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for FederationRacesViewModel or any supertype of it, such as
        // FederationViewModel, gets a new FederationRacesViewModel. Any other class throws.
        if (modelClass.isAssignableFrom(FederationRacesViewModel.class)) {
            return modelClass.cast(new FederationRacesViewModel(this.race, this.mode));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
