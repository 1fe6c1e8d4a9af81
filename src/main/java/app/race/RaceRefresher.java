/*
 * Coroutine body that asks the view model to fetch a race from the network by id.
 * loadRaceFromInternet is a plain call made inside this coroutine, after which the body finishes
 * with Unit.
 */
package app.race;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RaceRefresher extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {

    public final RaceViewModel viewModel;
    public final String raceId;

    public RaceRefresher(RaceViewModel viewModel, String raceId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.raceId = raceId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RaceRefresher(viewModel, raceId, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation completion) {
        RaceRefresher loader = (RaceRefresher) this.create(scope, completion);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops with the stored failure if the coroutine was resumed with one, so the fetch is
        // never started after an error.
        ResultKt.throwOnFailure(result);

        viewModel.loadRaceFromInternet(raceId);

        return Unit.INSTANCE;
    }
}
