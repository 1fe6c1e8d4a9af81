package app.race2;

import app.database.DataSnapshot;
import app.race.bridge.AppLogger;
import app.race.bridge.CoroutineScope;

import runtime.Intrinsics;

import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.HashMap;

import core.KotlinUnit;

import continuation.Continuation2;

import coroutines.SuspendLambda;

import functions.Function2;

// Builds a map from child key to RacerModel for every child of the snapshot
public final class RacerModelMapLoader extends SuspendLambda implements Function2 {
    public final DataSnapshot snapshot;

    public RacerModelMapLoader(DataSnapshot dataSnapshot, Continuation2 continuation2) {
        // 2 is the arity: a CoroutineScope and a continuation.
        super(2, continuation2);
        this.snapshot = dataSnapshot;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RacerModelMapLoader(this.snapshot, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh instance per call, so each invocation starts from its own state.
        return ((RacerModelMapLoader) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the result is rethrown before any work is done.
        AppLogger.throwOnFailure(obj);
        HashMap map = new HashMap();
        for (DataSnapshot dataSnapshot : this.snapshot.getChildren()) {
            String key = dataSnapshot.getKey();
            // Any child with a null key, or a value that maps to null, throws, and no partial map
            // is returned.
            Intrinsics.checkNotNull(key);
            Object value = dataSnapshot.getValue(RacerModel.class);
            Intrinsics.checkNotNull(value);
            map.put(key, value);
        }
        return map;
    }
}
