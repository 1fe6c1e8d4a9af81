/*
 * Lets one Observer class serve two LiveData sources of RaceWelnoLixFragment, with branch choosing
 * the behaviour. Branch 0 takes a racer map and passes its values with SortComparator(4) to
 * o_2.u0. It stores the resulting list as the fragment's racers and hands it to the current
 * adapter's differ. Any other branch builds a new RacerListAdapter from the view model's admin
 * flag, the race's admins, the race itself and a ratio taken from the category's stop model, then
 * attaches it to the detail recycler and calls filterRacers. Branch 0 throws if no adapter has
 * been built yet, and the other branch throws if binding is still null.
 */
package app.welnolix;

import androidx.lifecycle.Observer;

import ce.s_2;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment;

import app.databinding.RaceInfoBinding2;

import app.jalnorex.RacerActionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pi.o_2;

import adapters.RacerListAdapter;

import races.birds.SortComparator;

public final class WelnoLixObserver implements Observer {
    // Selects which of the fragment's observed values this instance handles
    public final int branch;

    public final RaceWelnoLixFragment fragment;

    public WelnoLixObserver(RaceWelnoLixFragment raceWelnoLixFragment, int i) {
        this.branch = i;
        this.fragment = raceWelnoLixFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        double ratio;
        int i = this.branch;
        final RaceWelnoLixFragment raceWelnoLixFragment = this.fragment;
        switch (i) {
            case 0:
                Map it = (Map) obj;
                int i2 = RaceWelnoLixFragment.NO_FLAG;
                s_2.j(raceWelnoLixFragment, "");
                List sorted = o_2.u0((Iterable) it.values(), new SortComparator(4));
                ArrayList accepted = new ArrayList();
                for (Object racer : sorted) {
                    if (((RacerModelSmall) racer).getProfileaccepted()) {
                        accepted.add(racer);
                    }
                }
                // Set before the adapter check, so racers changes even when that check throws.
                raceWelnoLixFragment.racers = sorted;
                RacerListAdapter racerListAdapter = raceWelnoLixFragment.racerAdapter;
                if (racerListAdapter != null) {
                    racerListAdapter.differ.b(sorted);
                    return;
                } else {
                    s_2.V("adaptor");
                    throw null;
                }
            default:
                RaceModelNew raceModelNew = (RaceModelNew) obj;
                int i3 = RaceWelnoLixFragment.NO_FLAG;
                s_2.j(raceWelnoLixFragment, "");
                // The stop model is read from the view model's category, not from the race value
                // that triggered this call.
                CatModel catModel = (CatModel) raceWelnoLixFragment.getViewModel().category.d();
                s_2.g(catModel);
                // Only stop models of type 3 carry a ratio
                if (catModel.getStopModel() != null) {
                    CatModel catModel2 = (CatModel) raceWelnoLixFragment.getViewModel().category.d();
                    s_2.g(catModel2);
                    RaceStopTimeModel stopModel = catModel2.getStopModel();
                    s_2.g(stopModel);
                    // Falls through to ratio 0.0 when there is no stop model or its type is not 3,
                    // e.g. type 2 gives 0.0 and type 3 with ratio 1.5 gives 1.5.
                    if (stopModel.getType() == 3) {
                        CatModel catModel3 = (CatModel) raceWelnoLixFragment.getViewModel().category.d();
                        s_2.g(catModel3);
                        RaceStopTimeModel stopModel2 = catModel3.getStopModel();
                        s_2.g(stopModel2);
                        ratio = stopModel2.getRatio();
                        // The fragment's one actionHandler is passed to each adapter built here.
                        RacerActionHandler racerActionHandler = raceWelnoLixFragment.actionHandler;
                        boolean z = raceWelnoLixFragment.getViewModel().isAdmin;
                        RaceModelNew raceModelNew2 = (RaceModelNew) raceWelnoLixFragment.getViewModel().race.d();
                        s_2.g(raceModelNew2);
                        List admins = raceModelNew2.getAdmins();
                        RaceModelNew raceModelNew3 = (RaceModelNew) raceWelnoLixFragment.getViewModel().race.d();
                        s_2.g(raceModelNew3);
                        // A new adapter replaces racerAdapter on every race update instead of the
                        // old one being changed, so later branch 0 values go to this instance.
                        RacerListAdapter racerListAdapter2 = new RacerListAdapter(racerActionHandler, z, admins, raceModelNew3, ratio);
                        raceWelnoLixFragment.racerAdapter = racerListAdapter2;
                        RaceInfoBinding2 raceInfoBinding2 = raceWelnoLixFragment.binding;
                        if (raceInfoBinding2 == null) {
                            s_2.V("binding");
                            throw null;
                        }
                        raceInfoBinding2.raceInfoDetailedRecycle.setAdapter(racerListAdapter2);
                        // Called after the swap, so the refill targets the newly attached adapter.
                        raceWelnoLixFragment.filterRacers();
                        return;
                    }
                }
                // Same construction as above with ratio 0.0; the two paths differ only in that
                // value.
                ratio = 0.0d;
                RacerActionHandler racerActionHandler2 = raceWelnoLixFragment.actionHandler;
                boolean z2 = raceWelnoLixFragment.getViewModel().isAdmin;
                RaceModelNew raceModelNew22 = (RaceModelNew) raceWelnoLixFragment.getViewModel().race.d();
                s_2.g(raceModelNew22);
                List admins2 = raceModelNew22.getAdmins();
                RaceModelNew raceModelNew32 = (RaceModelNew) raceWelnoLixFragment.getViewModel().race.d();
                s_2.g(raceModelNew32);
                RacerListAdapter racerListAdapter22 = new RacerListAdapter(racerActionHandler2, z2, admins2, raceModelNew32, ratio);
                raceWelnoLixFragment.racerAdapter = racerListAdapter22;
                RaceInfoBinding2 raceInfoBinding22 = raceWelnoLixFragment.binding;
                if (raceInfoBinding22 == null) {
                    s_2.V("binding");
                    throw null;
                }
                raceInfoBinding22.raceInfoDetailedRecycle.setAdapter(racerListAdapter22);
                raceWelnoLixFragment.filterRacers();
                return;
        }
    }
}
