package club.norrito;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.support2.FirebaseDatabaseHolder;
import app.listeners.SnapshotListener;

import app.database.h_2;
import app.database.n_2;

public final class ClubOverAllResultViewModel extends ViewModel {
    public final MutableLiveData statusLive;
    public final MutableLiveData pointsLive;
    public final int year;
    public final boolean withInfo;
    public n_2 raceDataQuery;
    public SnapshotListener raceDataLis;


    /**
     * clubId is used only to build the query path and is not kept as a field.
     */
    public ClubOverAllResultViewModel(int year, String clubId, boolean withInfo) {
        h_2 database = FirebaseDatabaseHolder.database;
        this.statusLive = new MutableLiveData<>(null);
        this.pointsLive = new MutableLiveData<>(null);
        this.year = year;
        this.withInfo = withInfo;
        // Races/Info/Years, narrowed to this club and year
        n_2 query = database.a("Races").k("Info/Years").f("" + clubId + "/" + year);
        raceDataQuery = query;
        // The listener is kept in raceDataLis so onCleared can detach this same instance from the
        // same query.
        SnapshotListener snapshotListener = new SnapshotListener(this, 3);
        query.c(snapshotListener);
        this.raceDataLis = snapshotListener;

    }


    @Override
    public final void onCleared() {
        // Detaching here stops snapshot updates after the ViewModel is cleared.
        raceDataQuery.n(this.raceDataLis);
    }
}
