/*
 * Coroutine body that starts race loading in the view model's own scope and returns without
 * waiting for it. invokeSuspend launches a new coroutine on getRaceScope that runs
 * LoadRaceCoroutine for the stored race id, so the load's lifetime follows that scope rather than
 * the caller's.
 */
package app.race;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RaceLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {

    public final RaceViewModel viewModel;

    public final String raceId;

    public RaceLoader(RaceViewModel viewModel, String raceId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.raceId = raceId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RaceLoader(viewModel, raceId, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation completion) {
        RaceLoader raceLoader = (RaceLoader) this.create(scope, completion);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and always returns Unit, discarding what invokeSuspend
        // returns.
        raceLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // launch returns a Job at once; the load itself runs later under the default start mode.
        BuildersKt.launch(viewModel.getRaceScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> LoadRaceCoroutineKt.LoadRaceCoroutine(viewModel, raceId, completion));

        return Unit.INSTANCE;
    }
}
