/*
 * Coroutine body that returns the locally stored race data for one race id through the view
 * model's RaceDataDao. create builds a fresh instance carrying the same view model and id for each
 * run, and invoke runs that instance at once. If setDataBaseDao was never called, it throws the
 * uninitialized-property error for database.
 */
package app.club.ui;

import com.dranolix.racemanager.database.RaceDataDao;

public final class RaceDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClubViewModel viewModel;
    public final String raceId;

    public RaceDataLoader(ClubViewModel viewModel, String raceId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.raceId = raceId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RaceDataLoader(this.viewModel, this.raceId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RaceDataLoader)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        RaceDataDao dao = this.viewModel.database;
        if (dao == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        } else {
            // The DAO is called directly without a continuation, and its result becomes the
            // coroutine's result.
            return dao.getRaceDataNew(this.raceId);
        }
    }
}
