/*
 * Lets ViewModelProvider build a FederationViewModel, which needs a race in its constructor.
 */
package federation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dranolix.racemanager.datamodel.RaceModelNew;

public final class FederationViewModelFactory implements ViewModelProvider.Factory {
    public final RaceModelNew race;

    public FederationViewModelFactory(RaceModelNew race) {
        this.race = race;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for FederationViewModel or any supertype of it gets a new instance. Any other
        // class throws.
        if (modelClass.isAssignableFrom(FederationViewModel.class)) {
            return modelClass.cast(new FederationViewModel(this.race));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
