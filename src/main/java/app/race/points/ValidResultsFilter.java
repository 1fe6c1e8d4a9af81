package app.race.points;

import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import adapters.ChainedComparator;

import oi.s_2;

import app.race.bridge.y_2;
import app.race.bridge.z_2;

import pi.o_2;

import races.birds.SortComparator;

import ri.d_2;

import ti.h_2;

import yi.c_2;

/**
 * Keeps results that are accepted, have non-zero velocity and match the category, ordered by the
 * comparator chain.
 */
public final class ValidResultsFilter extends h_2 implements c_2 {
    public final String category;
    public final List results;

    public ValidResultsFilter(List list, String str, d_2 continuation) {
        super(2, continuation);
        this.results = list;
        this.category = str;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        ValidResultsFilter filter = new ValidResultsFilter(this.results, this.category, continuation);
        return filter;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Object result = ((ValidResultsFilter) create((y_2) value, (d_2) value2)).invokeSuspend(s_2.a);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        z_2.E(input);
        Iterable candidates = this.results;
        String category = this.category;
        Collection acceptedResults = new ArrayList();
        for (Object element : candidates) {
            ResultModel it = (ResultModel) element;
            // Only the accepted code 2 passes. All other codes are dropped before sorting.
            boolean accepted = it.getResult().getAccepted() == 2;
            if (accepted) {
                acceptedResults.add(element);
            }
        }
        Iterable toSort = acceptedResults;
        int index = 0;
        SortComparator comparator = new SortComparator(5);
        // Sorting runs after the accept filter, so the comparators only see accepted results.
        List<ResultModel> resultList = o_2.u0(toSort, new ChainedComparator(comparator, 6));
        Iterable<ResultModel> rawResultList = new ArrayList<ResultModel>((Collection) resultList);
        Collection filteredList = new ArrayList();
        Iterator iterator = rawResultList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ResultModel result = (ResultModel) element;
            // index starts at 0 and rises by one per element. It only goes negative past
            // Integer.MAX_VALUE elements.
            if (index < 0) {
                x.c_2.J();
                throw null;
            }
            ResultModel r = result;
            // A velocity of exactly 0.0 excludes a result even when its category matches.
            boolean z = r.getResult().getVelocity() == 0.0;
            boolean continueCheck = !z;
            boolean matchCategory = ce.s_2.b(r.getResult().getCat(), category);
            matchCategory = continueCheck && matchCategory;
            if (matchCategory) {
                filteredList.add(element);
            }
            ++index;
        }
        // The caller gets a new list, separate from filteredList.
        return new ArrayList(filteredList);
    }
}
