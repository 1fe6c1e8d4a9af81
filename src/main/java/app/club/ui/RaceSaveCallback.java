/*
 * Reads a race node once and adds selected club members to it. When Info is present, each selected
 * uid that is in partiMap and not yet under the race's Parti gets three things: its
 * RacerModelSmall copied there, an UsersInRaces flag, and a one-shot token read that
 * RaceTokenListener copies into RacesToken. The race is then linked under the club's Races, and
 * its partiVer is incremented on the server. A race without Info gets no writes, and a cancelled
 * read is ignored.
 */
package app.club.ui;

import com.google.firebase.database.FirebaseDatabase;

import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.ServerValue;

import kotlin.jvm.internal.Intrinsics;

import app.database.DatabasePaths;
import app.support2.FirebaseDatabaseHolder;

import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.ArrayList;
import java.util.Iterator;

public final class RaceSaveCallback implements ValueEventListener {
    public final ClubViewModel viewModel;
    public final FirebaseDatabase raceRef;
    public final String raceId;
    public final ArrayList partiIds;

    public RaceSaveCallback(ArrayList partiIds, ClubViewModel viewModel, FirebaseDatabase raceRef, String raceId) {
        this.partiIds = partiIds;
        this.viewModel = viewModel;
        this.raceRef = raceRef;
        this.raceId = raceId;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "p0");
        if (snapshot.hasChild("Info")) {
            Object value = snapshot.child("Info").getValue(RaceModelNew.class);
            Intrinsics.checkNotNull(value);
            RaceModelNew race = (RaceModelNew)value;
            Iterator iterator = this.partiIds.iterator();
            ClubViewModel model = this.viewModel;
            FirebaseDatabase ref = this.raceRef;
            String id = this.raceId;

            while(iterator.hasNext()) {
                String uid = (String)iterator.next();
                // Selected uids missing from partiMap are skipped without any write.
                if (model.partiMap.containsKey(uid)) {
                    Object racerValue = model.partiMap.get(uid);
                    Intrinsics.checkNotNull(racerValue);
                    RacerModelSmall racer = (RacerModelSmall)racerValue;
                    // A racer already present under Parti/<uid> of this race is not written again.
                    if (!snapshot.hasChild("Parti/" + uid)) {
                        DatabasePaths.child("Races/", id, "/Parti/", uid, ref).setValue(racer);
                        ref.getReference("UsersInRaces/" + uid + "/" + id + "/").setValue(true);
                        Intrinsics.checkNotNullExpressionValue(uid, "i");
                        Intrinsics.checkNotNullParameter(id, "raceID");
                        // The token is read from UsersToken/<uid> and written by a kind 0 listener
                        // under this race and uid.
                        FirebaseDatabaseHolder.database.getReference("UsersToken/".concat(uid)).addListenerForSingleValueEvent(new RaceTokenListener(0, id, uid));
                    }
                }
            }

            value = this.viewModel.clubInfo.getValue();
            Intrinsics.checkNotNull(value);
            // clubInfo must hold a value here, or checkNotNull throws after the participant writes
            // have already been issued.
            DatabasePaths.child("Clubs/", ((ClubInfoModel)value).getId(), "/Races/", id, ref).setValue(true);
            // ServerValue.increment adds on the server, so overlapping saves each count: partiVer
            // 3 becomes 5 after two saves. It runs even when no participant was added.
            ref.getReference("Races").child(id).child("Info").child("partiVer").setValue(ServerValue.increment(1));
        }

    }
}
