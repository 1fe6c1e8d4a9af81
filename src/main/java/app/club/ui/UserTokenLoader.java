/*
 * Coroutine that only launches a LoadRaceCoroutine in the view model's scope, with the same id and
 * list, and then returns Unit without waiting for it. ClubViewModel.loadUserTokens starts one per
 * id, so each id gets its own launch. Both run under the view model's job, so cancelling it in
 * onCleared stops them.
 */
package app.club.ui;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class UserTokenLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClubViewModel viewModel;
    /**
     * The single list element this loader was created for, passed on unchanged.
     */
    public final String clubId;
    public final ArrayList ids;

    public UserTokenLoader(ClubViewModel viewModel, String clubId, ArrayList ids, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.clubId = clubId;
        this.ids = ids;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UserTokenLoader(this.viewModel, this.clubId, this.ids, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserTokenLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ClubViewModel model = this.viewModel;
        CoroutineScope scope = model.scope;
        Function2 block = new LoadRaceCoroutine(model, this.clubId, this.ids, null);
        // Launched on the view model's scope rather than as a child of this coroutine, so this one
        // finishes immediately.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
