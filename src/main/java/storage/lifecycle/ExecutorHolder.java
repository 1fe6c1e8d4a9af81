/*
 * Holds an executor, falling back to DefaultExecutors.defaultExecutor when null is passed in.
 */
package storage.lifecycle;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public ExecutorHolder(Executor executor) {
        if (executor == null) {
            this.executor = app.executors.DefaultExecutors.defaultExecutor;
        } else {
            this.executor = executor;
        }

    }
    public final Executor executor;
}
