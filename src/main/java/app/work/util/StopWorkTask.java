/*
 * Stops one piece of work by its spec id, inside a database transaction. With reschedule set, it
 * only asks the processor to stop the work as foreground work. Otherwise, work absent from the
 * foreground map but stored as RUNNING is first set back to ENQUEUED, and then stopWork is called.
 * The outcome is logged and the transaction is marked successful.
 */
package app.work.util;

import app.work.WorkLogger;
import app.work.WorkState;
import app.work.impl.WorkManagerHandle;
import app.work.impl.WorkProcessor;
import app.work.model.WorkSpecDao;

import androidx.work.impl.WorkDatabase;

public final class StopWorkTask implements Runnable {
    public static final String TAG;
    public final WorkManagerHandle workerWrapper;
    public final String workSpecId;
    public final boolean reschedule;

    static {
        TAG = WorkLogger.tag("StopWorkRunnable");
    }

    public StopWorkTask(WorkManagerHandle workManager, String workSpecId, boolean reschedule) {
        this.workerWrapper = workManager;
        this.workSpecId = workSpecId;
        this.reschedule = reschedule;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.workerWrapper.database;
        WorkProcessor processor = this.workerWrapper.processor;
        WorkSpecDao workSpecDao = workDatabase.i();
        workDatabase.beginTransaction();
        try {
            String str = this.workSpecId;
            boolean containsKey;
            // Read under the processor's lock; the answer decides below whether the stored state
            // is reset.
            synchronized (processor.lock) {
                containsKey = processor.foregroundWorkMap.containsKey(str);
            }
            boolean stopped;
            if (this.reschedule) {
                stopped = this.workerWrapper.processor.stopForegroundWork(this.workSpecId);
            } else {
                // Only RUNNING rows are reset, and only for work absent from the foreground map;
                // rows in any other state keep their state.
                if (!(containsKey) && workSpecDao.getState(str) == WorkState.RUNNING) {
                    workSpecDao.setState(WorkState.ENQUEUED, str);
                }
                stopped = this.workerWrapper.processor.stopWork(this.workSpecId);
            }
            WorkLogger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", new Object[]{str, Boolean.valueOf(stopped)}));
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
