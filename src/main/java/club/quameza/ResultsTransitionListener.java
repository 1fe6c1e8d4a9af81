/*
 * Waits for a transition to finish, then reads the fragment's args and merges the participant's
 * result entries into one RaceWiseQuameZa per race id. It shows the sorted merged list in the
 * fragment's recycler view. The fragment must have both args and binding set by then, or an
 * uninitialized-property exception is thrown. The LinkedHashMap keeps races in first-seen order
 * until the final sort with Function1Adapter(14).
 */
package club.quameza;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel;
import com.dranolix.racemanager.club.overAllResult.ResultModelWithRaceDetails;
import com.dranolix.racemanager.club.partiSpecific.PartiSpecificPointsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapters.MultiAdapter;

import app.databinding.ResultsBaseBinding;

import club.norrito.RaceWiseQuameZa;

import collections.CollectionUtils;

import comparators.Function1Adapter;

import lists.IterableUtils;

public final class ResultsTransitionListener extends TransitionListenerAdapter {

    public final PartiSpecificPointsFragment fragment;

    public ResultsTransitionListener(PartiSpecificPointsFragment partiSpecificPointsFragment) {
        fragment = partiSpecificPointsFragment;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        // The superclass handler runs first, and only then is the adapter rebuilt. Each end event
        // builds and sets a fresh adapter.
        super.onTransitionEnd(transition);
        PartiSpecificPointsFragment partiSpecificPointsFragment = fragment;
        PartiSpecificPointsFragmentArgs args = partiSpecificPointsFragment.args;
        if (args == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        PartiWiseResultModel partiWiseResultModel = args.resultList;
        // Groups the results by race id, summing the points per race
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (ResultModelWithRaceDetails next : partiWiseResultModel.getResult()) {
            // The first result seen for a race id starts an entry with a one-element result list.
            // That result's point becomes the starting total.
            if (!linkedHashMap.containsKey(next.getRace().getId())) {
                RaceWiseQuameZa raceWiseQuameZa = new RaceWiseQuameZa(next.getRace(), IterableUtils.singletonList(next.getResult()), next.getResult().getPoint());
                linkedHashMap.put(next.getRace().getId(), raceWiseQuameZa);
            } else {
                Object obj = linkedHashMap.get(next.getRace().getId());
                Intrinsics.checkNotNull(obj);
                RaceWiseQuameZa raceWiseQuameZa2 = (RaceWiseQuameZa) obj;
                // A later result for the same race is appended to a mutable list built from the
                // entry's results. The grown list is re-sorted with Function1Adapter(15) and
                // stored back on the entry.
                ArrayList mutableList = CollectionUtils.copyOf((Collection) raceWiseQuameZa2.result);
                mutableList.add(next.getResult());
                List listOf = CollectionUtils.sortedWith(mutableList, new Function1Adapter(15));
                raceWiseQuameZa2.result = listOf;
                int i = raceWiseQuameZa2.overallPoints;
                // The running total grows by this result's point, so points 10 and then 7 for one
                // race id leave overallPoints at 17.
                raceWiseQuameZa2.overallPoints = next.getResult().getPoint() + i;
                linkedHashMap.put(next.getRace().getId(), raceWiseQuameZa2);
            }
        }
        // Collects the merged per-race entries in map order. These are sorted only when the
        // adapter is built below.
        ArrayList arrayList = new ArrayList();
        for (Map.Entry value : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList.add(value.getValue());
        }
        ResultsBaseBinding resultsBaseBinding = partiSpecificPointsFragment.binding;
        if (resultsBaseBinding != null) {
            // The adapter receives the sorted per-race list together with the fragment's item
            // listener.
            MultiAdapter multiAdapter = new MultiAdapter(CollectionUtils.sortedWith(arrayList, new Function1Adapter(14)), partiSpecificPointsFragment.getItemListener());
            resultsBaseBinding.recycleView.setAdapter(multiAdapter);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
