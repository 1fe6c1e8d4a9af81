/*
 * Routes LiveData changes into the result fragment, picking the action by the kind fixed at
 * construction. Kind 0 receives a result list and passes it to updateResults. Kind 1 reacts to a
 * CatModel by re-reading the view model's current resultListLive value. Kind 2 and every other
 * kind ignore the value and call bindResults. The cast in each branch still requires the value to
 * have that branch's type.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.races.result.RaceResultFragment;

import java.util.List;

public final class RaceResultObserver implements Observer {
    /**
     * Values other than 0, 1 and 2 all take the default branch.
     */
    public final int kind;
    public final RaceResultFragment fragment;

    public RaceResultObserver(RaceResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        RaceResultFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                List results = (List) obj;
                int defaultFlag = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateResults(results);
                return;
            case 1:
                // The CatModel itself is unused; its change only triggers a refresh from
                // resultListLive, whose getValue is null if nothing was set yet.
                CatModel catModel = (CatModel) obj;
                int defaultFlag2 = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateResults((List) fragment.getRaceViewModel().resultListLive.getValue());
                return;
            case 2:
                List updatedResults = (List) obj;
                int defaultFlag3 = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.bindResults();
                return;
            default:
                String query = (String) obj;
                int defaultFlag4 = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.bindResults();
                return;
        }
    }
}
