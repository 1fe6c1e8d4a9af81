package app.race2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel;
import com.dranolix.racemanager.datamodel.LoftImageModel;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value listener of the legacy race screen's view model; kind picks the node it serves, as the
 * view model registers it:
 * 0 every racer's birds (Races/<id>/Birds), kept as birdsListAllSnapshot and grouped by racer;
 * 1 this user's birds (Races/<id>/Birds/<uid>), kept as latestSnapshot and filtered by category
 * into tokenLiveData; 2 this user's loft image (LoftImages/<uid>), read once into loftImage;
 * 3 the participants (Races/<id>/Parti), loaded by RaceStateLoader;
 * 5 the results ordered by "accepted", kept as finalResultsSnapshot and turned into the final
 * racers; 6 the race (Races/<id>/Info) with its flying windows and stop models, after which the
 * participants are watched; 7 this user's licence key (Users/<uid>/keyOut) into sequence;
 * 10 the racers waiting for approval (Races/<id>/Pending), counted on an admin's request badge;
 * any other kind this user's own results, whose pending count (accepted false) goes to
 * countLiveData for a racer's request badge. Errors are ignored.
 */
public final class RaceDataCallback implements ValueEventListener {
    public final RaceViewModel viewModel;
    public final int kind;

    public RaceDataCallback(RaceViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "p0");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "p0");
        RaceViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                viewModel.setBirdsListAllSnapshot(dataSnapshot);
                viewModel.updateBirdsLiveData();
                return;
            case 1:
                viewModel.setLatestSnapshot(dataSnapshot);
                viewModel.getTokenLiveData().setValue(viewModel.filterBirdsByCategory(dataSnapshot, viewModel.getSelectedCategory().getValue(), true));
                return;
            case 2: {
                // A missing entry keeps the empty model the view model starts with.
                LoftImageModel loftImage = dataSnapshot.getValue(LoftImageModel.class);
                if (loftImage != null) {
                    viewModel.setLoftImage(loftImage);
                }
                return;
            }
            case 3:
                viewModel.loadParticipants(dataSnapshot);
                return;
            case 5:
                viewModel.setFinalResultsSnapshot(dataSnapshot);
                viewModel.updateFinalRacers();
                return;
            case 6: {
                RaceModel race = dataSnapshot.getValue(RaceModel.class);
                if (race == null) return;
                Map<Integer, FlyingTimeDataModel> windows = new LinkedHashMap<>();
                for (DataSnapshot day : dataSnapshot.child("flyingTime").getChildren()) {
                    FlyingTimeDataModel window = day.getValue(FlyingTimeDataModel.class);
                    if (window != null) windows.put(Integer.valueOf(day.getKey()), window);
                }
                viewModel.setFlyingTimeByMinute(windows);
                viewModel.getStopTimesById().clear();
                for (DataSnapshot cat : dataSnapshot.child("catdata").getChildren()) {
                    RaceStopTimeModel stop = cat.child("stopdata").getValue(RaceStopTimeModel.class);
                    if (stop != null) viewModel.getStopTimesById().put(cat.getKey(), stop);
                }
                if (viewModel.getSelectedCategory().getValue().isEmpty()) {
                    viewModel.setStopTime(dataSnapshot.child("stopdata").getValue(RaceStopTimeModel.class));
                } else {
                    viewModel.updateStopTime();
                }
                viewModel.getRaceLiveData().setValue(race);
                viewModel.getRaceStartedLiveData().setValue(race.getRacestarted());
                viewModel.listenParticipants();
                return;
            }
            case 7: {
                Long key = dataSnapshot.getValue(Long.class);
                if (key != null) viewModel.setSequence(key);
                return;
            }
            case 10:
                if (viewModel.getLicenseRequired().getValue()) {
                    viewModel.getCountLiveData().setValue((int) dataSnapshot.getChildrenCount());
                }
                return;
            default: {
                if (viewModel.getLicenseRequired().getValue()) return;
                int pending = 0;
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    FinalResultModel result = child.getValue(FinalResultModel.class);
                    if (result != null && !result.getAccepted()) {
                        pending++;
                    }
                }
                viewModel.getCountLiveData().setValue(pending);
            }
        }
    }
}
