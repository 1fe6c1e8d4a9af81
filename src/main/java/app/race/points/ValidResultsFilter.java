/*
 * Narrows a result list to the entries shown for one category. It keeps results whose accepted
 * value is 2 and sorts them with SortComparator(5) wrapped in ChainedComparator with 6. It then
 * drops entries with zero velocity or a different category. The last pass keeps the order, so the
 * output stays in sorted order; create and invoke run one fresh instance per call.
 */
package app.race.points;

import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import adapters.ChainedComparator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import races.birds.SortComparator;




public final class ValidResultsFilter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    /**
     * Compared with Intrinsics.areEqual, so a null category matches only results whose cat is
     * null.
     */
    public final String category;
    public final List results;

    public ValidResultsFilter(List list, String str, Continuation continuation) {
        super(2, continuation);
        this.results = list;
        this.category = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ValidResultsFilter filter = new ValidResultsFilter(this.results, this.category, continuation);
        return filter;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Object> value2) {
        Object result = ((ValidResultsFilter) create(value, value2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        Iterable candidates = this.results;
        String category = this.category;
        Collection acceptedResults = new ArrayList();
        for (Object element : candidates) {
            ResultModel it = (ResultModel) element;
            // Only an accepted value of exactly 2 passes; every other value is dropped before
            // sorting.
            boolean accepted = it.getResult().getAccepted() == 2;
            if (accepted) {
                acceptedResults.add(element);
            }
        }
        Iterable toSort = acceptedResults;
        int index = 0;
        SortComparator comparator = new SortComparator(5);
        List<ResultModel> resultList = CollectionsKt.sortedWith(toSort, new ChainedComparator(comparator, 6));
        // A separate copy of the sorted list is the one iterated.
        Iterable<ResultModel> rawResultList = new ArrayList<ResultModel>((Collection) resultList);
        Collection filteredList = new ArrayList();
        Iterator iterator = rawResultList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ResultModel result = (ResultModel) element;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ResultModel r = result;
            // The comparison is exact: 0.0 and -0.0 are both dropped, while any other velocity,
            // NaN included, goes on to the category check.
            boolean z = r.getResult().getVelocity() == 0.0;
            boolean continueCheck = !z;
            boolean matchCategory = Intrinsics.areEqual(r.getResult().getCat(), category);
            matchCategory = continueCheck && matchCategory;
            if (matchCategory) {
                filteredList.add(element);
            }
            ++index;
        }
        // Returns a new list; an empty input or no matches gives an empty list.
        return new ArrayList(filteredList);
    }
}
