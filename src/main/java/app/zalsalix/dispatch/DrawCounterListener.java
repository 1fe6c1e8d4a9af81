/*
 * Draw listener that increments a counter on the given app start trace every time the view tree it
 * is attached to draws.
 */
package app.zalsalix.dispatch;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class DrawCounterListener implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace trace;

    public DrawCounterListener(AppStartTrace trace) {
        this.trace = trace;
    }

    // Counts draw passes on the trace.
    @Override
    public final void onDraw() {
        this.trace.f0++;
    }
}
