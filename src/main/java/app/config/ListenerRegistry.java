/*
 * Holds a map of listeners keyed by string, plus the executor given at construction; callers lock
 * on the registry before changing the map.
 */
package app.config;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ListenerRegistry {
    /**
     * Mutated by ActionCallback's continuation, which removes keys while synchronized on this
     * registry.
     */
    public final collection.ListenerMap listeners = new collection.ListenerMap();
    public final Executor executor;

    public ListenerRegistry(ExecutorService executorService) {
        this.executor = executorService;
    }
}
