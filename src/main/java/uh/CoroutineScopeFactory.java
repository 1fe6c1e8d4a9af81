package uh;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.support2.ConditionalObserver;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Static helpers the shrinker merged into one class (it is also the base the matcher classes in
 * app.util2 extend): CoroutineScope(context) and a one-shot LiveData observation.
 */
public abstract class CoroutineScopeFactory {

    /** CoroutineScope(context). */
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Observes liveData for owner until the first non-null value: every change up to and including
     * that one reaches observer, then the observation is removed (ConditionalObserver mode 0).
     * MainHome clears the value to null just before, so the one-shot observer waits for the result
     * of the link it asked about.
     */
    public static void observeOnce(LiveData liveData, LifecycleOwner owner, Observer observer) {
        liveData.observe(owner, new ConditionalObserver(observer, liveData, 0));
    }
}
