package rearrange;

import androidx.lifecycle.ViewModel;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import app.support2.FirebaseDatabaseHolder;

/**
 * AddFedRaceReArrangeFragment's view model: the races of the federation (filled by
 * SnapshotListener 6 from the query the fragment attaches once), the category order being
 * arranged, and the query/listener pair so onCleared can detach it.
 */
public final class AddFedRaceViewModel extends ViewModel {
    public final FirebaseDatabase database = FirebaseDatabaseHolder.database;
    public List<RaceModelNew> fedRaces;
    public List<CatModel> cats = new ArrayList<>();
    public Query fedRaceQuery;
    public ValueEventListener fedRaceListener;

    @Override
    protected void onCleared() {
        if (this.fedRaceQuery != null && this.fedRaceListener != null) {
            this.fedRaceQuery.removeEventListener(this.fedRaceListener);
        }
        super.onCleared();
    }
}
