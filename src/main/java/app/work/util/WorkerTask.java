/*
 * Runs one of two steps for a ForegroundTask, chosen by kind. Kind 0 makes the result future
 * follow the future from worker.listenableWorker.a(). Any other kind reads the foreground details
 * from the result future, sets the worker's e flag, and asks the foreground updater to apply the
 * details, with the worker's own future following that request. Any failure, including missing
 * details, fails the worker's future rather than being thrown.
 */
package app.work.util;

import app.work.ForegroundDetails;
import app.work.ForegroundUpdateHandler;
import app.work.WorkLogger;
import app.work.future.ResultFuture;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

public final class WorkerTask implements Runnable {
    public final int kind;
    public final ForegroundTask worker;
    public final ResultFuture result;

    public WorkerTask(ForegroundTask task, ResultFuture future, int kind) {
        this.kind = kind;
        this.worker = task;
        this.result = future;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ResultFuture future = this.result;
        final ForegroundTask worker = this.worker;
        switch (kind) {
            case 0:
                future.setFrom(worker.listenableWorker.a());
                return;
            default:
                try {
                    ForegroundDetails foregroundInfo = (ForegroundDetails) future.get();
                    // Missing details raise an IllegalStateException naming the worker class,
                    // which the catch below passes to worker.future.
                    if (foregroundInfo == null) {
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", worker.workSpec.workerClassName));
                    }
                    WorkLogger.get().debug(ForegroundTask.TAG, String.format("Updating notification for %s", worker.workSpec.workerClassName));
                    ListenableWorker listenableWorker = worker.listenableWorker;
                    listenableWorker.e = true;
                    ResultFuture completer = worker.future;
                    ForegroundUpdateHandler notificationManager = worker.foregroundUpdater;
                    Context appContext = worker.context;
                    UUID workSpecId = listenableWorker.b.a;
                    // The update handler is cast to DiskCacheManager, so any other implementation
                    // fails here and ends up as an error in worker.future. The ApprovalHolder task
                    // runs on that manager's task executor and is given updateFuture, which
                    // worker.future is then set to follow.
                    DiskCacheManager diskCache = (DiskCacheManager) notificationManager;
                    diskCache.getClass();
                    ResultFuture updateFuture = new ResultFuture();
                    diskCache.taskExecutor.runTask(new ApprovalHolder(diskCache, updateFuture, workSpecId, foregroundInfo, appContext, 0));
                    completer.setFrom(updateFuture);
                } catch (Throwable error) {
                    worker.future.setException(error);
                }
                return;
        }
    }
}
