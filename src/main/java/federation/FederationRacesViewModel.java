package federation;

import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import app.support2.FirebaseDatabaseHolder;

/**
 * FederationRacesListFragment's view model: the federation's races (same query as
 * FederationViewModel) as {@link #racesLiveData}; isAdmin when the user is an admin of the
 * race; setOnlyOpen writes Info/fedRaceOverallOnly on every race of the federation.
 */
public final class FederationRacesViewModel extends FederationViewModel {
    public final int mode;
    public final boolean isAdmin;
    public final androidx.lifecycle.MutableLiveData<List<RaceModelNew>> racesLiveData;

    public FederationRacesViewModel(RaceModelNew race, int mode) {
        super(race);
        this.mode = mode;
        String uid = FirebaseAuth.getInstance().getUid();
        this.isAdmin = uid != null && race.getAdmins().contains(uid);
        this.racesLiveData = this.races;
    }

    public final void setOnlyOpen(boolean onlyOpen) {
        List<RaceModelNew> list = this.racesLiveData.getValue();
        if (list == null) {
            return;
        }
        for (RaceModelNew raceModel : list) {
            FirebaseDatabaseHolder.database.getReference("Races").child(raceModel.getId()).child("Info").child("fedRaceOverallOnly").setValue(onlyOpen);
        }
    }
}
