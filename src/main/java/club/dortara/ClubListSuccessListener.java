/*
 * Loads every club's info in two stages with one listener class. Type 0 handles the ClubsList
 * snapshot: it stores the child keys as club ids and starts one Info read per id under Clubs, each
 * answered by a type 1 listener. Type 1 stores or drops one club, then sets loading to true once
 * the stored infos match the remaining ids.
 */
package club.dortara;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.dranolix.racemanager.datamodel.ClubInfoModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClubListSuccessListener implements OnSuccessListener {
    public final int type;
    public final ClubsViewModel viewModel;

    public ClubListSuccessListener(ClubsViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                DataSnapshot it = (DataSnapshot) obj;
                ClubsViewModel clubsViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(clubsViewModel, "this$0");
                ArrayList arrayList = new ArrayList();
                for (DataSnapshot dataSnapshot : it.getChildren()) {
                    String id = dataSnapshot.getKey();
                    Intrinsics.checkNotNull(id);
                    arrayList.add(id);
                }
                // clubIds must be assigned before any Info read starts, because every type 1 reply
                // compares against this list and may remove from it.
                clubsViewModel.clubIds = arrayList;
                if (arrayList.isEmpty()) {
                    clubsViewModel.loading.setValue(Boolean.TRUE);
                }
                DatabaseReference clubsRef = clubsViewModel.database.getReference("Clubs");
                ArrayList clubIds = clubsViewModel.clubIds;
                Intrinsics.checkNotNull(clubIds);
                for (String clubId : (ArrayList<String>) clubIds) {
                    // Reads can complete in any order. With an empty ClubsList none start, and
                    // loading is set above.
                    clubsRef.child(clubId).child("Info").get().addOnSuccessListener(new ClubListSuccessListener(clubsViewModel, 1));
                }
                return;
            default:
                DataSnapshot it3 = (DataSnapshot) obj;
                ClubsViewModel clubsViewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(clubsViewModel2, "this$0");
                ClubInfoModel clubInfoModel = (ClubInfoModel) it3.getValue(ClubInfoModel.class);
                // A club without an Info node leaves the id list, so loading still finishes.
                if (clubInfoModel == null) {
                    // The Info node's parent is the club node, so its key is the club id to drop.
                    clubsViewModel2.clubIds.remove(it3.getRef().getParent().getKey());
                } else {
                    // Infos are keyed by the id stored inside the model, so two clubs whose Info
                    // carries the same id count only once.
                    clubsViewModel2.clubInfos.put(clubInfoModel.getId(), clubInfoModel);
                }
                // Example: with ids a, b and c where b has no Info, b is removed and two ids
                // remain. The second stored info then makes both sizes 2.
                int size = clubsViewModel2.clubInfos.size();
                ArrayList clubIds2 = clubsViewModel2.clubIds;
                Intrinsics.checkNotNull(clubIds2);
                // Loading is finished once every listed club has delivered its info
                if (size == clubIds2.size()) {
                    clubsViewModel2.loading.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
