/*
 * Runs an action once on the main thread, right after a view's first draw. The first onDraw asks a
 * DrawListenerRemover to unregister this listener on the next layout pass, and posts the action at
 * the front of the main queue.
 */
package app.perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.zalsalix.dispatch.DispatchAction;

import java.util.concurrent.atomic.AtomicReference;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Handler handler;
    public final AtomicReference viewRef;
    public final Runnable action;

    public OneShotDrawListener(View view, DispatchAction afterFirstDraw) {
        super();
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference(view);
        this.action = afterFirstDraw;
    }

    @Override
    public void onDraw() {
        // Clearing the reference atomically lets only the first onDraw act; calls that arrive
        // before the removal takes effect find null and return.
        View view = (View) this.viewRef.getAndSet((Object) null);
        if (view != null) {

            view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerRemover(this, view));
            this.handler.postAtFrontOfQueue(action);
        }
    }
}
