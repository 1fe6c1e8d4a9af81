package app.race2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.datamodel.LoftImageModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value listener of the legacy race screen's view model; kind picks the node it serves, as the
 * view model registers it:
 * 0 every racer's birds (Races/<id>/Birds), kept as birdsListAllSnapshot and grouped by racer;
 * 1 this user's birds (Races/<id>/Birds/<uid>), kept as latestSnapshot and filtered by category
 * into tokenLiveData; 2 this user's loft image (LoftImages/<uid>), read once into loftImage;
 * 5 the results ordered by "accepted", kept as finalResultsSnapshot and turned into the final
 * racers; any other kind this user's own results, whose pending count (accepted false) goes to
 * countLiveData for the request badge. Errors are ignored.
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
            case 5:
                viewModel.setFinalResultsSnapshot(dataSnapshot);
                viewModel.updateFinalRacers();
                return;
            default: {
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
