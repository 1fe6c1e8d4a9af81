package app.race.ui3;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.datamodel.RacePartiDatabase;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.race.bridge.z_2;

import app.database.c_2;

/**
 * Turns a loaded participant snapshot into a RacePartiDatabase stamped with partiVer and passes it
 * to WelnoLixInserter on the view model's scope.
 */
public final class RacePartiLoadListener implements OnSuccessListener<c_2> {
    public final RaceViewModel viewModel;
    public final int partiVer;

    public RacePartiLoadListener(RaceViewModel viewModel, int partiVer) {
        this.viewModel = viewModel;
        this.partiVer = partiVer;
    }

    @Override
    public void onSuccess(c_2 dataSnapshot) {
        // LinkedHashMap keeps participants in the order the children were read.
        Map<String, RacerModelSmall> partiMap = new LinkedHashMap<>();
        for(c_2 snapshot: (Iterable<c_2>) dataSnapshot.c()) {
            String uid = snapshot.d();
            // One child with a null key or null value aborts the whole load with
            // NullPointerException.
            Objects.requireNonNull(uid);
            RacerModelSmall racerModel = (RacerModelSmall) snapshot.e(RacerModelSmall.class);
            Objects.requireNonNull(racerModel);
            partiMap.put(uid, racerModel);
        }
        RacePartiDatabase partiDatabase = new RacePartiDatabase(viewModel.race.getId(), partiVer, partiMap);
        z_2.p(viewModel.scope, new WelnoLixInserter(viewModel,partiDatabase, null));
    }
}
