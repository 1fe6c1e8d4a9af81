package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Static form of CoroutineScope.cancel for the legacy race screen (RaceMain cancels its scope in
 * onPause).
 */
object CoroutineUtils {
    @JvmStatic
    @JvmOverloads
    fun cancel(scope: CoroutineScope, message: String? = null) {
        scope.cancel(message?.let { kotlinx.coroutines.CancellationException(it) })
    }
}
