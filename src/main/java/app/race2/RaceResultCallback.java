/*
 * Handles database reads for two flows around a race's final results, the flow being fixed by
 * which constructor built the instance. In one flow it clears the owned result model's fields,
 * pushes it as a new entry under the race's Result list, marks the pending entry with an
 * AdminPendingRequest of code 2 and asks the view model to delete that final result. In the other
 * it gathers the snapshot's child keys as race ids. With none, it reports that no race was found
 * and clears the loading flag; otherwise it starts one read per race, each sharing one map, one
 * BirdEntry and the key list through IdenticalRaceSearchListener.
 */
package app.race2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.support2.FirebaseDatabaseHolder;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.AdminPendingRequest;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import java.util.ArrayList;
import java.util.HashMap;

import fendavel.IdenticalRaceSearchListener;

import refs.BirdEntry;

// mode 0 resets and re-posts a final result; mode 1 looks for races to swap with
public final class RaceResultCallback implements ValueEventListener {
    /**
     * Set by the constructor used: 0 with a FinalResultModel owner, 1 with a FendaVel owner.
     * It decides how owner and payload are cast.
     */
    public final int mode;
    /**
     * Holds a FinalResultModel when mode is 0, and a FendaVel when mode is 1.
     */
    public final Object owner;
    /**
     * Holds the RaceViewModel when mode is 0, and a String when mode is 1; that String is handed
     * to each IdenticalRaceSearchListener.
     */
    public final Object payload;
    public final String raceId;
    public final String pendingId;
    public final String detail;
    public final long time;

    public RaceResultCallback(FinalResultModel finalResultModel, RaceViewModel raceViewModel, String str, String str2, String str3, long j) {
        this.mode = 0;
        this.owner = finalResultModel;
        this.payload = raceViewModel;
        this.raceId = str;
        this.pendingId = str2;
        this.detail = str3;
        this.time = j;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Mode 0 ignores a cancelled read. Mode 1 clears the loading flag so a failed search does
        // not leave it set.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(databaseError, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(databaseError, "p0");
                RaceViewModel raceViewModel = ((FendaVel) this.owner).viewModelMain;
                if (raceViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                raceViewModel.getLoadingLiveData().setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        int mode = this.mode;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(dataSnapshot, "p0");
                // Mode 0 never reads the snapshot's contents; the read only decides when the reset
                // and re-post happen.
                FinalResultModel finalResultModel = (FinalResultModel) owner;
                finalResultModel.setDistance(0.0d);
                finalResultModel.setAccepted(false);
                finalResultModel.setTotaltime(0L);
                finalResultModel.setVelocity(0.0d);
                finalResultModel.setBirdID("");
                finalResultModel.setCat("");
                RaceViewModel raceViewModel = (RaceViewModel) payload;
                FirebaseDatabase databaseRef = raceViewModel.getDatabase();
                String raceId = this.raceId;
                // push makes a new child key on every call, so each time this runs it adds another
                // entry instead of replacing one.
                databaseRef.getReference("Races/" + raceId + "/Result").push().setValue(finalResultModel.toFinalMap());
                String pendingId = this.pendingId;
                String pendingPath = "Races/" + raceId + "/Pending/" + pendingId;
                // Overwrites whatever was stored at this pending entry.
                raceViewModel.getDatabase().getReference(pendingPath).setValue(new AdminPendingRequest(2, pendingId));
                raceViewModel.deleteFinalResult(this.pendingId, this.detail, this.time, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(dataSnapshot, "p0");
                ArrayList list = new ArrayList();
                // Each child's key is taken as a race id; a snapshot with no children leaves the
                // list empty.
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    String key = child.getKey();
                    Intrinsics.checkNotNull(key);
                    list.add(key);
                }
                if (list.isEmpty()) {
                    FendaVel fendaVel = (FendaVel) owner;
                    fendaVel.showMessage("No Races Found to swap");
                    RaceViewModel viewModelMain = fendaVel.viewModelMain;
                    if (viewModelMain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    viewModelMain.getLoadingLiveData().setValue(Boolean.FALSE);
                } else {
                    BirdEntry birdEntry = new BirdEntry();
                    HashMap map = new HashMap();
                    // The reads run asynchronously and may complete in any order, all sharing the
                    // same map, BirdEntry and list. They go through FirebaseDatabaseHolder rather
                    // than the view model's database.
                    for (String race : (ArrayList<String>) list) {
                        FirebaseDatabaseHolder.database.getReference("Races/" + race)
                                .addListenerForSingleValueEvent(new IdenticalRaceSearchListener((FendaVel) owner, this.raceId, this.pendingId, map, birdEntry, list, this.detail, (String) payload, this.time));
                    }
                }
                return;
        }
    }

    /**
     * Mode 1 constructor: the fifth argument becomes payload, and there is no view model.
     */
    public RaceResultCallback(FendaVel fendaVel, String str, String str2, String str3, String str4, long j) {
        this.mode = 1;
        this.owner = fendaVel;
        this.raceId = str;
        this.pendingId = str2;
        this.detail = str3;
        this.payload = str4;
        this.time = j;
    }
}
