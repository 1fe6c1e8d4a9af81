/*
 * Coroutine body with no suspension points: invokeSuspend turns the captured snapshot into a
 * HashMap, reading each child as a RacerModel under its key. create returns a fresh instance bound
 * to the same snapshot and the given continuation, and invoke runs that instance at once.
 */
package app.race2;

import com.google.firebase.database.DataSnapshot;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.HashMap;


// Builds a map from child key to RacerModel for every child of the snapshot
public final class RacerModelMapLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final DataSnapshot snapshot;

    public RacerModelMapLoader(DataSnapshot dataSnapshot, Continuation continuation2) {
        super(2, continuation2);
        this.snapshot = dataSnapshot;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RacerModelMapLoader(this.snapshot, continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Object> obj2) {
        return ((RacerModelMapLoader) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        HashMap map = new HashMap();
        for (DataSnapshot dataSnapshot : this.snapshot.getChildren()) {
            String key = dataSnapshot.getKey();
            Intrinsics.checkNotNull(key);
            Object value = dataSnapshot.getValue(RacerModel.class);
            // A child that does not map to a RacerModel yields null and makes checkNotNull throw,
            // which ends the whole load.
            Intrinsics.checkNotNull(value);
            map.put(key, value);
        }
        return map;
    }
}
