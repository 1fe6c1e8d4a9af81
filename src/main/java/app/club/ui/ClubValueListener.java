/*
 * Handles Firebase value events for a ClubViewModel, with kind choosing the behaviour. Kind 0
 * reads a whole club snapshot: it collects admin ids from Info/Admin, rebuilds the member map from
 * Parti, publishes the admin and participant flags, builds pending join requests for admins,
 * publishes the club Info and refreshes the race ids from Races. When the current user is not a
 * participant and syncVersion is still 1, it starts a one-shot read of Users/<uid>/keyOut with a
 * kind 1 listener. That kind 1 listener, like any non-zero kind, stores the read value as
 * syncVersion. Cancelled reads are ignored in every kind.
 */
package app.club.ui;

import com.google.firebase.database.DatabaseReference;

import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.refs.RefPaths;
import app.support2.FirebaseDatabaseHolder;

import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.PendingRequestData;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ClubValueListener implements ValueEventListener {
    public final ClubViewModel viewModel;
    /**
     * 0 handles a full club snapshot; any other value reads one Long into syncVersion.
     */
    public final int kind;

    public ClubValueListener(ClubViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // Every kind only checks the error for null, so a cancelled read leaves all view-model
        // state as it was.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "p0");
                return;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(snapshot, "p0");
                ArrayList adminList = new ArrayList<>();
                // Admin ids are the child keys of Info/Admin; the child values themselves are
                // never read.
                for (DataSnapshot d : (Iterable<DataSnapshot>) snapshot.child("Info/Admin").getChildren()) {
                    String key = d.getKey();
                    Intrinsics.checkNotNull(key);
                    adminList.add(key);
                }
                viewModel.getClass();
                viewModel.adminIds = adminList;
                MutableLiveData admin = viewModel.isAdmin;
                // isAdmin is true only when the signed-in uid is one of those keys.
                admin.setValue(adminList.contains(viewModel.currentUserId));
                Map map = new LinkedHashMap<>();
                for (DataSnapshot s : (Iterable<DataSnapshot>) snapshot.child("Parti").getChildren()) {
                    String pid = s.getKey();
                    Intrinsics.checkNotNull(pid);
                    // Each Parti child must map to a RacerModelSmall, or checkNotNull throws and
                    // the rest of the snapshot is not applied.
                    Object rm = s.getValue(RacerModelSmall.class);
                    Intrinsics.checkNotNull(rm);
                    map.put(pid, rm);
                }
                // partiMap is replaced only when the contents differ, and partiLoading is flipped
                // rather than set, so its value only signals a change: false becomes true on the
                // first snapshot with members and back to false on the next change. A snapshot
                // with no Parti child matches the initial empty map, so nothing flips.
                if (!Intrinsics.areEqual(map, viewModel.partiMap)) {
                    viewModel.partiMap = new LinkedHashMap(map);
                    MutableLiveData loading = viewModel.partiLoading;
                    Object loadingValue = loading.getValue();
                    Intrinsics.checkNotNull(loadingValue);
                    loading.setValue(!(Boolean) loadingValue);
                }
                MutableLiveData notParticipant = viewModel.notParticipant;
                // Computed from the map just stored, so removing the current user shows up on the
                // first snapshot without them.
                notParticipant.setValue(!viewModel.partiMap.keySet().contains(viewModel.currentUserId));
                Object notPart = notParticipant.getValue();
                Intrinsics.checkNotNull(notPart);
                // syncVersion starts at 1, so while it stays 1, every snapshot in which the user
                // is not a participant triggers another keyOut read.
                if ((Boolean) notPart && viewModel.syncVersion == 1L) {
                    DatabaseReference keyNode = RefPaths.child("Users/", viewModel.currentUserId, "/keyOut", FirebaseDatabaseHolder.database);
                    ClubValueListener listener = new ClubValueListener(viewModel, 1);
                    keyNode.addListenerForSingleValueEvent(listener);
                }
                Object isAdminVal = admin.getValue();
                Intrinsics.checkNotNull(isAdminVal);
                // Pending requests are rebuilt only for admins; for non-admins pendingRequests
                // keeps its previous value.
                if ((Boolean) isAdminVal) {
                    ArrayList pending = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) (Set) viewModel.partiMap.entrySet()) {
                        String pid = (String) entry.getKey();
                        RacerModelSmall p = (RacerModelSmall) entry.getValue();
                        // Members with profileaccepted false become PendingRequestData entries in
                        // partiMap order; the remaining constructor arguments are fixed values.
                        if (!p.getProfileaccepted()) {
                            pending.add(new PendingRequestData(
                                    p.getUsername(), p.getPhno(), p.getProfileimage(),
                                    p.getLoftlocationlat(), p.getLoftlocationlon(),
                                    p.getLoftimage(), p.getUid(), "0", 0L, false,
                                    p.getRequirelicense(), "", "", "", ""));
                        }
                    }
                    // Set even when the list is empty, so an admin's list clears once every member
                    // is accepted.
                    viewModel.pendingRequests.setValue(pending);
                }
                MutableLiveData ciLive = viewModel.clubInfo;
                // Info must be present and map to ClubInfoModel, otherwise checkNotNull throws.
                Object ciObj = snapshot.child("Info").getValue(ClubInfoModel.class);
                Intrinsics.checkNotNull(ciObj);
                ClubInfoModel ci = (ClubInfoModel) ciObj;
                ciLive.setValue(ci);
                // Without a Races child the previous raceIds are kept rather than cleared.
                if (snapshot.hasChild("Races")) {
                    ArrayList races = viewModel.raceIds;
                    // raceIds is a final list, so it is emptied and refilled in place instead of
                    // being replaced.
                    races.clear();
                    for (DataSnapshot r : (Iterable<DataSnapshot>) snapshot.child("Races").getChildren()) {
                        String rid = r.getKey();
                        Intrinsics.checkNotNull(rid);
                        races.add(rid);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(snapshot, "p0");
                // The value must be present and readable as a Long, or checkNotNull throws before
                // syncVersion changes.
                Object sync = snapshot.getValue(Long.class);
                Intrinsics.checkNotNull(sync);
                viewModel.syncVersion = ((Number) sync).longValue();
        }
    }
}
