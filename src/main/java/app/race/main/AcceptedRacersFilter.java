/*
 * Sorts the values of a racer map by username and keeps only racers whose profile is accepted,
 * returning them as a new list. create binds a fresh instance to the same map, and invoke runs
 * that instance's invokeSuspend once with Unit; the body has no suspension point.
 */
package app.race.main;

import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;





public final class AcceptedRacersFilter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    /**
     * Only the values are read; the keys play no part in the result.
     */
    public final Map racersById;

    public AcceptedRacersFilter(Map map, Continuation continuation) {
        super(2, continuation);
        this.racersById = map;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AcceptedRacersFilter filter = new AcceptedRacersFilter(this.racersById, continuation);
        return filter;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Object> value2) {
        Object result = ((AcceptedRacersFilter) create(value, value2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        // Sorting happens before filtering, so the kept racers stay in username order: b
        // (accepted), a (not), c (accepted) gives b, c.
        Iterable sortedRacers = CollectionsKt.sortedWith(this.racersById.values(), Comparator.comparing((RacerModel r) -> r.getUsername()));
        Collection destinationCollection = new ArrayList();
        for (Object element : sortedRacers) {
            RacerModel it = (RacerModel) element;
            boolean accepted = it.getProfileaccepted();
            if (accepted) {
                destinationCollection.add(element);
            }
        }
        // An empty map gives an empty list.
        return destinationCollection;
    }
}
