/*
 * Takes a captured racer list, passes it with a ChainedComparator to o_2.u0, and returns a new
 * list of only those racers whose velocity is non-zero and whose category passes a comparison with
 * the category selected in the fragment's RaceViewModel. create copies both captured fields into a
 * fresh instance for the given second argument, and invoke chains create with invokeSuspend, so
 * every run starts from the same inputs.
 */
package app.raceresult;

import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

import adapters.ChainedComparator;

import app.race2.raceinfo.RaceViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oi.s_2;

import app.race.bridge.y_2;
import app.race.bridge.z_2;

import pi.o_2;

import selectors.Function1Adapter;

public final class FilterRacersCoroutine
extends ti.h_2
implements yi.c_2 {
    /**
     * Racer list handed in at construction and passed unchanged to each new instance made by
     * create.
     */
    public final ArrayList kind;
    public final RaceResult fragment;

    public FilterRacersCoroutine(RaceResult raceResult, ArrayList arrayList, ri.d_2 continuation) {
        this.kind = arrayList;
        this.fragment = raceResult;
        super(2, continuation);
    }

    @Override
    public final ri.d_2 create(Object object, ri.d_2 continuation) {
        return new FilterRacersCoroutine(this.fragment, this.kind, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((FilterRacersCoroutine) this.create((y_2) object, (ri.d_2) object2)).invokeSuspend(s_2.a);
    }

    // Sorts the racers and keeps those with a velocity in the selected category
    @Override
    public final Object invokeSuspend(Object object) {
        z_2.E(object);
        Function1Adapter selector = new Function1Adapter(27);
        ChainedComparator chainedComparator = new ChainedComparator(selector, 4);
        List sorted = o_2.u0(this.kind, chainedComparator);
        // Copying into a fresh ArrayList means the loop walks its own list rather than the object
        // u0 returned.
        Iterable iterable = new ArrayList<>((Collection) sorted);
        Collection filtered = new ArrayList<>();
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // index only turns negative if the count wraps past Integer.MAX_VALUE items; the loop
            // then ends by throwing.
            if (index < 0) {
                x.c_2.J();
                throw null;
            }
            RacerModel racerModel = (RacerModel) item;
            double velocity = racerModel.getVelocity();
            boolean keep = true;
            // Zero velocity drops the racer whatever its category, so a racer at 0.0 in the
            // selected category is still left out.
            if (velocity != 0.0) {
                String cat = racerModel.getCat();
                RaceViewModel raceViewModel = this.fragment.viewModel;
                // The view model is read again for each racer with non-zero velocity; if the
                // fragment's field is null the run ends with a throw labelled viewModelMain.
                if (raceViewModel == null) {
                    ce.s_2.V("viewModelMain");
                    throw null;
                }
                Object selectedCategory = raceViewModel.selectedCategory.d();
                ce.s_2.g(selectedCategory);
                // The racer is kept only when ce.s_2.b on its category and the selected category
                // returns true.
                if (!ce.s_2.b(cat, selectedCategory)) {
                    keep = false;
                }
            } else {
                keep = false;
            }
            if (keep) {
                filtered.add(item);
            }
            index = nextIndex;
        }
        return new ArrayList<>(filtered);
    }
}
