package app.executors;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/**
 * Executors shared by the storage helpers. With no executor given, callbacks run on the main
 * thread.
 */
public final class DefaultExecutors {
    public static final Executor defaultExecutor = TaskExecutors.MAIN_THREAD;

    private DefaultExecutors() {
    }
}
