/*
 * Receives a Firebase value event for a bird record and shows it on the result detail fragment.
 * The snapshot is mapped to a BirdInfoModelRace and passed, with the result's inner and outer
 * tags, to showBirdInfo.
 */
package app.resultdetail;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.resultDetail.ResultDetailFragment;

public final class ResultSnapshotListener implements ValueEventListener {
    /**
     * Stored action code; every value takes the same path in onDataChange.
     */
    public final int action;
    public final ResultDetailFragment fragment;
    public final ResultModel resultModel;

    public ResultSnapshotListener(ResultDetailFragment resultDetailFragment, ResultModel resultModel, int n10) {
        this.action = n10;
        this.fragment = resultDetailFragment;
        this.resultModel = resultModel;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Read failures are ignored.
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        int n10 = this.action;
        ResultDetailFragment resultDetailFragment = this.fragment;
        ResultModel resultModel = this.resultModel;
        switch (n10) {
            case 0: {
                // getValue returns null when the snapshot holds no data, so showBirdInfo can
                // receive a null bird.
                BirdInfoModelRace bird = dataSnapshot.getValue(BirdInfoModelRace.class);
                String ir = resultModel.getResult().getIr();
                String or = resultModel.getResult().getOr();
                resultDetailFragment.showBirdInfo(bird, ir, or, false);
                return;
            }
            // Same handling as case 0.
            default: {
                BirdInfoModelRace bird = dataSnapshot.getValue(BirdInfoModelRace.class);
                String ir = resultModel.getResult().getIr();
                String or = resultModel.getResult().getOr();
                resultDetailFragment.showBirdInfo(bird, ir, or, false);
                return;
            }
        }
    }
}
