package app.race.ui2;

import ce.s_2;

import com.dranolix.racemanager.datamodel.FinalResultModel;

import java.util.Iterator;
import java.util.List;

import app.database.c_2;
import app.database.d_2;
import app.database.q_2;

/**
 * action 0 marks every child model "accepted". Any other value marks them "rejected" and stores
 * the child's key through setOr.
 */
public final class ResultSnapshotListener implements q_2 {
    public final RaceResultPhotosFragment host;
    public final int action;

    public ResultSnapshotListener(RaceResultPhotosFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void b(c_2 snapshot) {
        final int action = this.action;
        final RaceResultPhotosFragment host = this.host;
        switch (action) {
            default: {
                final RaceResultPhotosFragment fragment = host;
                final c_2 it = snapshot;
                s_2.j(it, "snapshot");
                final boolean b = it.b();

                if (b) {
                    for (final c_2 snapshot1 : (Iterable<c_2>) it.c()) {
                        final c_2 it1 = snapshot1;
                        final FinalResultModel model = (FinalResultModel) it1.e(FinalResultModel.class);

                        if (model != null) {
                            model.setIr("rejected");
                            final String key = it1.d();
                            s_2.g(key);
                            model.setOr(key);
                            final List resultList = fragment.getResultList();
                            // Duplicates are skipped by contains, so the check depends on
                            // FinalResultModel equality. ir is already set when it runs.
                            final boolean b1 = !resultList.contains(model);
                            if (b1) {
                                fragment.getResultList().add(model);
                            }
                        }
                    }
                }

                // Set true even when the snapshot holds nothing or every child failed to convert.
                fragment.loadingState.k(true);
                break;
            }
            case 0: {
                RaceResultPhotosFragment fragment = host;
                c_2 it = snapshot;
                s_2.j(it, "snapshot");

                boolean b = it.b();
                if (b) {
                    final Iterator isFinalResult = ((Iterable<c_2>) it.c()).iterator();

                    while (isFinalResult.hasNext()) {
                        final c_2 next = (c_2) isFinalResult.next();
                        final c_2 newfinalresult = next;
                        final FinalResultModel model = (FinalResultModel) newfinalresult.e(FinalResultModel.class);

                        if (model != null) {
                            model.setIr("accepted");
                            b = !fragment.getResultList().contains(model);
                            if (b) {
                                fragment.getResultList().add(model);
                            }
                        }
                    }
                }

                // Runs whether or not any model was added.
                fragment.loadingState.k(true);
            }
        }
    }

    @Override
    public final void a(d_2 error) {
        final int action = this.action;
        final d_2 t = error;
        switch (action) {
            default:
                s_2.j(t, "error");
                break;
            case 0:
                s_2.j(t, "error");
        }
    }
}
