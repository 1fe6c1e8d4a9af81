/*
 * Runs after a participant snapshot loads. It collects each child into a keyed map, wraps the map
 * in a database object and starts a coroutine that inserts it.
 */
package app.race.ui3;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.datamodel.RacePartiDatabase;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.database.DataSnapshot;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import rf.RaceViewModel;

/**
 * Turns a loaded participant snapshot into a RacePartiDatabase stamped with partiVer and passes it
 * to WelnoLixInserter on the view model's scope.
 */
public final class RacePartiLoadListener implements OnSuccessListener<DataSnapshot> {
    public final RaceViewModel viewModel;
    public final int partiVer;

    public RacePartiLoadListener(RaceViewModel viewModel, int partiVer) {
        this.viewModel = viewModel;
        this.partiVer = partiVer;
    }

    @Override
    public void onSuccess(DataSnapshot dataSnapshot) {
        // LinkedHashMap keeps participants in the snapshot's child order.
        Map<String, RacerModelSmall> partiMap = new LinkedHashMap<>();
        for(DataSnapshot snapshot: dataSnapshot.getChildren()) {
            String uid = snapshot.getKey();
            Objects.requireNonNull(uid);
            RacerModelSmall racerModel = snapshot.getValue(RacerModelSmall.class);
            // A child with no key or no parsable value throws, and the whole batch is then dropped
            // before anything is inserted.
            Objects.requireNonNull(racerModel);
            partiMap.put(uid, racerModel);
        }
        // The record carries the race id from the view model and the version that triggered the
        // fetch.
        RacePartiDatabase partiDatabase = new RacePartiDatabase(viewModel.race.getId(), partiVer, partiMap, 1);
        WelnoLixInserter inserter = new WelnoLixInserter(viewModel, partiDatabase);
        // The insert runs on the view model's coroutine scope; onSuccess returns without waiting
        // for it.
        BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> inserter.invoke(completion));
    }
}
