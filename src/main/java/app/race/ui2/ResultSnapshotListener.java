/*
 * Firebase value listener that merges result snapshots into a RaceResultPhotosFragment's result
 * list, then sets the fragment's retry value to true. Action 0 marks each parsed model's ir
 * "accepted". Any other action marks it "rejected" and also stores the child's key through setOr.
 * A model is added only when the list has no equal entry, so a repeated delivery adds nothing new.
 * Cancellation does nothing beyond a null check.
 */
package app.race.ui2;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.FinalResultModel;

import java.util.Iterator;
import java.util.List;

public final class ResultSnapshotListener implements ValueEventListener {
    public final RaceResultPhotosFragment host;
    public final int action;

    public ResultSnapshotListener(RaceResultPhotosFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot snapshot) {
        final int action = this.action;
        final RaceResultPhotosFragment host = this.host;
        switch (action) {
            default: {
                final RaceResultPhotosFragment fragment = host;
                final DataSnapshot it = snapshot;
                Intrinsics.checkNotNullParameter(it, "snapshot");
                final boolean b = it.exists();

                // A missing node adds nothing, but retry is still set below, so the fragment is
                // signalled either way.
                if (b) {
                    for (final DataSnapshot snapshot1 : it.getChildren()) {
                        final DataSnapshot it1 = snapshot1;
                        // Each child is mapped into FinalResultModel; a child that maps to null is
                        // skipped.
                        final FinalResultModel model = (FinalResultModel) it1.getValue(FinalResultModel.class);

                        if (model != null) {
                            // Status and key are set before the contains check, so the comparison
                            // sees the updated fields.
                            model.setIr("rejected");
                            final String key = it1.getKey();
                            // A child snapshot reached through getChildren has a key, which
                            // checkNotNull asserts.
                            Intrinsics.checkNotNull(key);
                            model.setOr(key);
                            final List resultList = fragment.getResultList();
                            final boolean b1 = !resultList.contains(model);
                            if (b1) {
                                fragment.getResultList().add(model);
                            }
                        }
                    }
                }

                // Set only after all children are processed, so observers see the finished list.
                fragment.getRetry().setValue(true);
                break;
            }
            case 0: {
                RaceResultPhotosFragment fragment = host;
                DataSnapshot it = snapshot;
                Intrinsics.checkNotNullParameter(it, "snapshot");

                boolean b = it.exists();
                if (b) {
                    final Iterator isFinalResult = (it.getChildren()).iterator();

                    while (isFinalResult.hasNext()) {
                        final DataSnapshot next = (DataSnapshot) isFinalResult.next();
                        final DataSnapshot newfinalresult = next;
                        final FinalResultModel model = (FinalResultModel) newfinalresult.getValue(FinalResultModel.class);

                        // Unlike the default path, this path stores no key, and b is reused for
                        // the contains result.
                        if (model != null) {
                            model.setIr("accepted");
                            b = !fragment.getResultList().contains(model);
                            if (b) {
                                fragment.getResultList().add(model);
                            }
                        }
                    }
                }

                // Set whether or not the node existed.
                fragment.getRetry().setValue(true);
            }
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError error) {
        final int action = this.action;
        final DatabaseError t = error;
        switch (action) {
            default:
                // Errors are dropped after the check, and retry is not set, so nothing signals the
                // fragment on cancellation.
                Intrinsics.checkNotNullParameter(t, "error");
                break;
            case 0:
                Intrinsics.checkNotNullParameter(t, "error");
        }
    }
}
