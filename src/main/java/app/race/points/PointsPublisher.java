/*
 * Publishes a racer list to the fragment's PointsViewModel by setting its racers live data. create
 * binds the same fragment and list to a new instance, and invoke runs that instance once with
 * Unit.
 */
package app.race.points;

import com.dranolix.racemanager.races.points.RaceOverallPointsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;




public final class PointsPublisher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    /**
     * Stored as passed and handed to the live data as the same list object.
     */
    public final List racers;
    public final RaceOverallPointsFragment fragment;

    public PointsPublisher(RaceOverallPointsFragment overallPointsFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = overallPointsFragment;
        this.racers = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PointsPublisher publisher = new PointsPublisher(this.fragment, this.racers, continuation);
        return publisher;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Object> value2) {
        Object result = ((PointsPublisher) create(value, value2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        int defaultValue = RaceOverallPointsFragment.DEFAULT_VALUE;
        PointsViewModel singleton = this.fragment.getPointsViewModel();
        // LiveData.setValue throws when called off the main thread, so this coroutine has to be
        // launched on the main dispatcher. Active observers are notified synchronously.
        singleton.racers.setValue(this.racers);
        return Unit.INSTANCE;
    }
}
