/*
 * Holds the overall result state for one club and year. On construction it opens a live Firebase
 * query on the Races node and attaches a SnapshotListener that is handed this view model, and
 * onCleared detaches that same listener. The query and listener are kept as fields so the removal
 * targets the exact pair that was registered.
 */
package club.norrito;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.support2.FirebaseDatabaseHolder;
import app.listeners.SnapshotListener;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

public final class ClubOverAllResultViewModel extends ViewModel {
    public final MutableLiveData statusLive;
    public final MutableLiveData pointsLive;
    /** Same LiveData as pointsLive (races by id; the race list button's name for it). */
    public final MutableLiveData raceMap;
    public final int year;
    public final boolean withInfo;
    public Query raceDataQuery;
    public SnapshotListener raceDataLis;


    public ClubOverAllResultViewModel(int year, String clubId, boolean withInfo) {
        FirebaseDatabase database = FirebaseDatabaseHolder.database;
        // Both LiveData start at null, so observers receive null before anything is posted.
        this.statusLive = new MutableLiveData<>(null);
        this.pointsLive = new MutableLiveData<>(null);
        this.raceMap = pointsLive;
        this.year = year;
        this.withInfo = withInfo;
        // Races/Info/Years, narrowed to this club and year
        Query query = database.getReference("Races").orderByChild("Info/Years").equalTo("" + clubId + "/" + year);
        raceDataQuery = query;
        SnapshotListener snapshotListener = new SnapshotListener(this, 3);
        query.addValueEventListener(snapshotListener);
        this.raceDataLis = snapshotListener;

    }


    @Override
    public final void onCleared() {
        raceDataQuery.removeEventListener(this.raceDataLis);
    }
}
