/*
 * Runs the worker's doWork and completes its future with either the result or the thrown error.
 */
package app.work

import androidx.work.CoroutineWorker

internal suspend fun DoWorkCoroutine(ref: CoroutineWorker) {
    try {
        val result = ref.doWork()
        ref.future.set(result)
    } catch (e: Throwable) {
        ref.future.setException(e)
    }
}
