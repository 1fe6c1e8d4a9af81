/*
 * On a view's first pre-draw, this listener unregisters itself and schedules two actions on the
 * main thread. firstAction is posted normally and secondAction is then posted to the front of the
 * queue, so secondAction runs first.
 */
package app.perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.zalsalix.dispatch.DispatchAction;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener {
    public final AtomicReference viewRef;
    public final Handler handler;
    public final Runnable firstAction;
    public final Runnable secondAction;

    public boolean onPreDraw() {
        // The atomic swap to null means only one pre-draw call schedules the actions; any later
        // call returns true without posting again.
        View view = (View) this.viewRef.getAndSet((Object) null);
        if (view == null) {
            return true;
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) this);
            this.handler.post(this.firstAction);
            this.handler.postAtFrontOfQueue(this.secondAction);
            // Returning true in both branches never cancels the frame being drawn.
            return true;
        }
    }

    public PreDrawOnceListener(View view, DispatchAction firstAction, DispatchAction secondAction) {
        super();
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference(view);
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }
}
