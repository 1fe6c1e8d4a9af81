package app.work

import androidx.work.CoroutineWorker
import androidx.work.JobListenableFuture

// getForegroundInfo() is not implemented for this worker, so the future is never completed
internal suspend fun ResultCoroutine(future: JobListenableFuture<Any?>, worker: CoroutineWorker) {
    val foregroundInfo: Any? = throw IllegalStateException("Not implemented")
    future.underlying.set(foregroundInfo)
}
