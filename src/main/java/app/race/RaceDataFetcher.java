/*
 * Coroutine body that reads a race by id from the view model's DAO and returns the lookup result
 * as the coroutine's value. create builds a fresh instance for each run, and invoke runs it at
 * once with Unit as its input.
 */
package app.race;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RaceDataFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {

    public final RaceViewModel viewModel;

    public final String raceId;

    public RaceDataFetcher(RaceViewModel viewModel, String raceId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.raceId = raceId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RaceDataFetcher(viewModel, raceId, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation completion) {
        return ((RaceDataFetcher) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, so the DAO is never queried after an
        // error.
        ResultKt.throwOnFailure(result);
        return viewModel.getRaceDataDao().getRaceDataNew(raceId);

    }
}
