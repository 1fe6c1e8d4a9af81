/*
 * ViewModelProvider factory that builds a RaceViewModel from the DAO, application, race, device id
 * and threading flag it was given.
 */
package app.race.ui3;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dranolix.racemanager.database.RaceDataDao;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import rf.RaceViewModel;

@SuppressWarnings("unchecked")
public final class RaceViewModelFactory implements ViewModelProvider.Factory {
    public final RaceDataDao database;
    public final Application application;
    public final RaceModelNew raceModel;
    public final String deviceId;
    /**
     * Passed unchanged to the RaceViewModel constructor.
     */
    public final boolean singleThread;
    public RaceViewModelFactory(@NonNull RaceDataDao database, Application application, RaceModelNew raceModel, String deviceId, boolean singleThread) {
        this.database = database;
        this.application = application;
        this.raceModel = raceModel;
        this.deviceId = deviceId;
        this.singleThread = singleThread;
    }

    @NonNull @Override
    public ViewModel create(@NonNull Class modelClass) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // RaceViewModel. Any unrelated class throws.
        if (modelClass.isAssignableFrom(RaceViewModel.class)) {
            // Each call passes the same stored instances, so every model built by one factory
            // shares them.
            return new RaceViewModel(database,application, raceModel,deviceId,singleThread);
        }
        throw new IllegalArgumentException("Unknown ViewModel");
    }
}
