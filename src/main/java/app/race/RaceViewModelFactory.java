/*
 * Builds view models for two screens from one class. The constructor that was used sets kind,
 * which decides both how the two Object fields are read and which view model create will accept.
 */
package app.race;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dranolix.racemanager.database.RaceDataDao;

import kotlin.jvm.internal.Intrinsics;

import race.participants.EditParticipantsViewModel;

public final class RaceViewModelFactory implements ViewModelProvider.Factory {

    // Holds the dao (kind 0) or the race id (kind 1).
    public final Object database;
    // Holds the application (kind 0) or the club id (kind 1).
    public final Object application;
    public final int kind;

    public RaceViewModelFactory(RaceDataDao db, Application app) {
        kind = 0;
        Intrinsics.checkNotNullParameter(db, "database");
        this.database = db;
        this.application = app;
    }

    public RaceViewModelFactory(String rID, String cID) {
        kind = 1;
        Intrinsics.checkNotNullParameter(rID, "raceID");
        Intrinsics.checkNotNullParameter(cID, "clubID");
        this.database = rID;
        this.application = cID;
    }

@Override
public  ViewModel create(Class modelClass) {
    int i = kind;
    Object app = application;
    Object db = database;
    // A kind 0 factory serves only RaceViewModel, or any type it is assignable to, because
    // isAssignableFrom is checked on the requested class; any other request throws. Kind 1 does
    // the same for EditParticipantsViewModel. The casts rely on the fields having been filled by
    // the matching constructor.
    switch (i){
        case 0:
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            if (modelClass.isAssignableFrom(RaceViewModel.class)) {
                return new RaceViewModel((RaceDataDao) db, (Application)app);
            }
            throw new IllegalArgumentException("Unknown ViewModel");
        default:
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            if (modelClass.isAssignableFrom(EditParticipantsViewModel.class)) {
                return new EditParticipantsViewModel((String)db, (String) app);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
}
