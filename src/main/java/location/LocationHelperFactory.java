/*
 * Lets ViewModelProvider build a LocationHelper, whose constructor needs the race and kind that
 * this factory holds.
 */
package location;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dranolix.racemanager.datamodel.RaceModelNew;

public final class LocationHelperFactory implements ViewModelProvider.Factory {
    public final RaceModelNew race;
    public final int kind;

    public LocationHelperFactory(RaceModelNew race, int kind) {
        this.race = race;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any requested class that LocationHelper cannot be assigned to, such as an unrelated view
        // model, ends in the exception below.
        if (modelClass.isAssignableFrom(LocationHelper.class)) {
            return modelClass.cast(new LocationHelper(this.race, this.kind));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
