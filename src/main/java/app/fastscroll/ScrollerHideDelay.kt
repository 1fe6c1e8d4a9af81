package app.fastscroll

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/**
 * Hides [scroller] after the configured visibility duration.
 */
class ScrollerHideDelay(private val scroller: RecyclerViewFastScroller) {

    /**
     * Delays for the configured duration and then hides the fast scroller.
     */
    suspend fun run() {
        val millis = scroller.handleVisibilityDuration

        // A zero or negative duration hides at once. Long.MAX_VALUE suspends until cancelled, so
        // the hide below never runs.
        if (millis > 0L) {
            if (millis < Long.MAX_VALUE) {
                delay(millis)
            } else {
                awaitCancellation()
            }
        }

        RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(scroller), false)
    }
}
