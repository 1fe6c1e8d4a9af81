/*
 * Keeps a live Realtime Database query open from construction until onCleared and rebuilds the
 * whole list on every change. FederationRacesViewModel extends it and reads the same races
 * LiveData.
 */
package federation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import app.support2.FirebaseDatabaseHolder;

/**
 * The races of one federation: every race whose Info/federationID equals the given race's,
 * kept live in {@link #races} (LiberationFragment schedules all of them together).
 */
public class FederationViewModel extends ViewModel {
    public final RaceModelNew race;
    public final MutableLiveData<List<RaceModelNew>> races = new MutableLiveData<>();
    public final Query query;
    public final ValueEventListener listener;

    public FederationViewModel(RaceModelNew race) {
        this.race = race;
        this.query = FirebaseDatabaseHolder.database.getReference("Races").orderByChild("Info/federationID").equalTo(race.getFederationID());
        this.listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A fresh list is built on each change, so observers get a new instance, not a
                // changed one. Children whose Info does not map to a race are skipped.
                List<RaceModelNew> list = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    RaceModelNew model = child.child("Info").getValue(RaceModelNew.class);
                    if (model != null) {
                        list.add(model);
                    }
                }
                races.setValue(list);
            }

            // A cancelled query leaves the last posted list as it was.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // The listener is registered in the constructor, so races stays null until the first
        // snapshot arrives.
        this.query.addValueEventListener(this.listener);
    }

    @Override
    protected void onCleared() {
        // Removes the same listener instance that was added. Without this, the listener would stay
        // registered after the view model is cleared.
        this.query.removeEventListener(this.listener);
        super.onCleared();
    }
}
