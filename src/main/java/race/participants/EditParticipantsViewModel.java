/*
 * Starts every Firebase query the participant editing screen needs as soon as it is constructed:
 * race info, race participants, race results and, when a club id is given, the club's members.
 * Each query completes through a ParticipantsSuccessListener, which stores its part and calls
 * checkLoaded. checkLoaded sets allSelected to true once race, racers, participantUids and
 * finalResults are all non-null. Answers arrive in any order, so readers should wait for that
 * flag.
 */
package race.participants;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.FirebaseDatabase;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.support2.FirebaseDatabaseHolder;

public final class EditParticipantsViewModel extends ViewModel {
    public final String raceId;

    public RaceModelNew race;
    public ArrayList racers;
    public ArrayList participantUids;
    public final MutableLiveData allSelected;
    public final MutableLiveData selectedUids;
    public final FirebaseDatabase database;

    public ArrayList clubUids;
    public ArrayList finalResults;

    public EditParticipantsViewModel(String raceID, String clubID) {
        super();
        this.database = FirebaseDatabaseHolder.database;
        this.allSelected = new MutableLiveData(false);
        this.selectedUids = new MutableLiveData();
        Intrinsics.checkNotNullParameter(raceID, "raceID");
        Intrinsics.checkNotNullParameter(clubID, "clubID");
        this.raceId = raceID;
        this.database.getReference("Races").child(raceID).child("Info").get().addOnSuccessListener(new ParticipantsSuccessListener(this, 0));
        // With an empty club id the club query is skipped. racers and clubUids then stay null, and
        // checkLoaded never sets the flag.
        if (clubID.length() != 0) {
            this.database.getReference("Clubs").child(clubID).child("Parti").get().addOnSuccessListener(new ParticipantsSuccessListener(this, 2));
        }

        this.database.getReference("Races").child(raceID).child("Parti").get().addOnSuccessListener(new ParticipantsSuccessListener(this, 1));
        this.database.getReference("Races").child(raceID).child("Result").get().addOnSuccessListener(new ParticipantsSuccessListener(this, 3));

    }

    public final void checkLoaded() {
        // clubUids is not checked here, but it is set in the same callback as racers.
        if (this.race != null && this.racers != null && this.participantUids != null && this.finalResults != null) {
            this.allSelected.setValue(true);
        }

    }
}
