/*
 * Holds the approval screen's state. listenResultList fills results from one read of a race node
 * in Firebase, and approveAuto writes a new accepted state for one result; selectedResult and
 * withInfo are plain fields with no logic here. results stays unset until the first read finishes
 * or fails.
 */
package race.approval;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.List;

public final class FendaVelViewModel extends ViewModel {
    public final MutableLiveData<List<ResultModel>> results = new MutableLiveData<>();
    public ResultModel selectedResult;

    public boolean withInfo;

    /** Set once the screen has scrolled to the result it was opened with. */
    public boolean isFirstLoad;

    /**
     * Reads Races/<raceId> once and posts the results awaiting approval (accepted 1) of known
     * participants to results.
     */
    public final void listenResultList(String raceId) {
        app.support2.FirebaseDatabaseHolder.database.getReference("Races").child(raceId)
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                java.util.ArrayList<ResultModel> list = new java.util.ArrayList<>();
                // Participants are read from the same snapshot, so each result's user is found
                // without another database call.
                com.google.firebase.database.DataSnapshot parti = snapshot.child("Parti");
                for (com.google.firebase.database.DataSnapshot child : snapshot.child("Result").getChildren()) {
                    com.dranolix.racemanager.datamodel.FinalResultModelNew result = child.getValue(com.dranolix.racemanager.datamodel.FinalResultModelNew.class);
                    // Entries that do not map to the model or hold another accepted state are
                    // skipped, as are results whose uid has no participant entry; three results,
                    // one with accepted 2, give at most two entries.
                    if (result == null || result.getAccepted() != 1) continue;
                    com.dranolix.racemanager.datamodel.RacerModelSmall user = parti.child(result.getUid()).getValue(com.dranolix.racemanager.datamodel.RacerModelSmall.class);
                    if (user == null) continue;
                    list.add(new ResultModel(user, result, 0, null, null));
                }
                results.setValue(list);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
                android.util.Log.w("FendaVelViewModel", "Reading race " + raceId + " was cancelled: " + error.getMessage());
                // An empty list is posted on failure, so observers still get a value instead of
                // waiting.
                results.setValue(new java.util.ArrayList<>());
            }
        });
    }

    /** Rejects (accepted 3) the already approved result that holds the same tag, so the new one can be approved. */
    public final void approveAuto(com.dranolix.racemanager.datamodel.FinalResultModelNew result, String raceId) {
        // The write goes to Races/<raceId>/Result/<idRef>/accepted and is not awaited; its
        // completion and failure are not observed.
        app.support2.FirebaseDatabaseHolder.database.getReference("Races").child(raceId)
                .child("Result").child(result.getIdRef()).child("accepted").setValue(3);
    }
}
