package app.race.bridge;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers the shrinker merged into one class: coroutine plumbing (Result check, launch,
 * MainScope()) and a library leftover (LocationRequest priority check).
 */
public final class AppLogger {

    private AppLogger() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows when the resumed value is a failure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** scope.launch(block) with the default context and start. */
    public static Job launch(CoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** MainScope(): a supervisor job on the main dispatcher. */
    public static CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    /** A LocationRequest priority must be one of the Priority.PRIORITY_* constants. */
    public static int validatePriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", priority));
        }
        return priority;
    }

}
