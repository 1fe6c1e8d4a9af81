/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. Tasks wait in a
 * queue guarded by lock, and active holds the task handed on last, or null once the queue has run
 * dry. execute starts the chain only when nothing is active; only scheduleNext submits tasks to
 * the wrapped executor.
 */
package app.work.util;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public volatile Runnable active;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque<Runnable> tasks;

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public final boolean hasPending() {
        boolean isEmpty;
        synchronized (this.lock) {
            isEmpty = this.tasks.isEmpty();
        }
        return !isEmpty;
    }

    /**
     * Takes the head of the queue and submits it; an empty queue sets active to null, so the next
     * execute call restarts the chain.
     */
    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(final Runnable runnable) {
        synchronized (this.lock) {
            // The task is queued wrapped in j_2 together with this executor, rather than submitted
            // as given.
            this.tasks.add(new androidx.appcompat.widget.j_2(this, runnable, 7));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
