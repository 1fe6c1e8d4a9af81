/*
 * Receives one database snapshot per race and records the race when the user joined it and it is
 * running under the same admin. Each read increments field a of the counter object it was given,
 * whether the read succeeds or fails. showOutcomeIfAllRead acts only when that value equals the
 * number of race ids. It then either reports that no race matched or opens a list dialog. The
 * dialog's item clicks go to RaceChoiceDialogListener and its cancel goes to
 * ApprovalCancelListener.
 */
package fendavel;

import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.race2.RaceViewModel;

import refs.BirdEntry;

/**
 * Collects, over the checked races, the running races of the same admin that the user joined,
 * and lets the admin choose one of them once all races were read.
 */
public final class IdenticalRaceSearchListener implements ValueEventListener {
    public final FendaVel approval;
    public final String uid;
    public final String adminId;
    /**
     * Maps race id to race name; it is passed in and filled here, and the dialog lines are built
     * from it.
     */
    public final HashMap racesById;
    public final BirdEntry counter;
    public final ArrayList raceIds;
    public final String currentRaceId;
    public final String raceName;
    public final long timeFinished;

    public IdenticalRaceSearchListener(FendaVel approval,String uid, String adminId, HashMap racesById, BirdEntry counter, ArrayList raceIds, String currentRaceId, String raceName, long timeFinished){
        this.approval=approval;
        this.uid=uid;
        this.adminId=adminId;
        this.racesById=racesById;
        this.counter=counter;
        this.raceIds=raceIds;
        this.currentRaceId=currentRaceId;
        this.raceName=raceName;
        this.timeFinished=timeFinished;
    }
    @Override
    public void onDataChange(DataSnapshot p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Race details sit under Info and membership sits under Parti/<uid>; a missing Info node
        // gives null, and the race is skipped but still counted.
        RaceModel race = (RaceModel) p0.child("Info").getValue(RaceModel.class);
        boolean partiExists = p0.child("Parti/" + uid).exists();

        if (race != null && partiExists) {
            // A race is kept only if it has started, is not yet published and has the same admin;
            // e.g. a published race of that admin is ignored.
            if (race.getRacestarted() && !race.getRacepublished() && Intrinsics.areEqual(race.getAdmin(), adminId)) {
                racesById.put(race.getId(), race.getName());
            }
        }

        // Count the read races
        BirdEntry counter = this.counter;
        counter.a = counter.a + 1;
        showOutcomeIfAllRead();
    }

    private void showOutcomeIfAllRead() {
        // With three race ids, nothing is shown until the read that brings a to 3.
        if (counter.a == raceIds.size()){
            // All races were read: drop the current race and show the rest
            if (racesById.containsKey(currentRaceId))
                racesById.remove(currentRaceId);

            // The current race was removed just above, so it is never offered as its own match; if
            // it was the only match, the outcome is the no-match message.
            if (racesById.isEmpty()) {
                approval.showMessage("No Identical Races found");
                RaceViewModel viewModel = approval.viewModelMain;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                viewModel.getErrorLiveData().setValue(Boolean.FALSE);
            } else {
                // Each line has the form "ID- <id>\nName- <name>", and RaceChoiceDialogListener
                // parses the id back out of this exact text, so both must change together.
                ArrayList totalStr = new ArrayList();
                for (Map.Entry<?, ?> entry : (Iterable<Map.Entry<?, ?>>) racesById.entrySet())
                    totalStr.add("ID- " + entry.getKey() + "\nName- " + entry.getValue());

                CharSequence[] charSequenceArray = (CharSequence[])totalStr.toArray(new CharSequence[totalStr.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(approval.requireContext());
                builder.setTitle("Choose a Race");
                // The same list object backs both the dialog items and the click handler, so the
                // clicked index maps straight back to its line.
                builder.setItems(charSequenceArray, new RaceChoiceDialogListener(totalStr,approval, uid,raceName, timeFinished));
                builder.setOnCancelListener(new ApprovalCancelListener(approval));
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }

    }

    @Override
    public void onCancelled(DatabaseError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A failed read clears the error flag and still counts as a completed read.
        RaceViewModel viewModel = approval.viewModelMain;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        viewModel.getErrorLiveData().setValue(Boolean.FALSE);
        counter.a = counter.a + 1;
        showOutcomeIfAllRead();
    }
}
