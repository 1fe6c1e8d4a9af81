/*
 * Memoizes the first result of a wrapped provider, so later get calls return the stored value
 * without asking the provider again.
 */
package app.inject;

import ni.a_2;

/**
 * <code>ScopedProvider</code> wraps a factory and returns the first value it produced
 * on every later call.
 */
public final class ScopedProvider implements a_2 {
    /**
     * This private sentinel marks "not computed yet", which lets a null result be cached and
     * returned like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile a_2 provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Factory provider) {
        this.provider = provider;
    }

    public static a_2 scoped(Factory provider) {
        return ((Object) provider instanceof ScopedProvider) ? provider : new ScopedProvider(provider);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        // Double-checked locking so the wrapped provider is asked only once.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();

                    // Reads instance again after the call. The lock is reentrant, so if
                    // provider.get re-entered this get on the same thread, an inner call may
                    // already have stored a value. A different value here signals a dependency
                    // cycle.
                    Object current = instance;
                    if ((current != UNINITIALIZED) && (current != result)) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: " + current + " & " + result
                                        + ". This is likely due to a circular dependency."
                        );
                    }

                    instance = result;
                    // The provider is no longer needed once instance differs from the sentinel, so
                    // its reference is dropped.
                    provider = null;
                }
            }
        }

        return result;
    }
}
