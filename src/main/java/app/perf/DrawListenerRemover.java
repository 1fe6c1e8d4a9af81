/*
 * Removes a given draw listener from a view's tree observer once the next global layout pass is
 * reported, so the removal happens outside the draw callback itself.
 */
package app.perf;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final OneShotDrawListener drawListener;

    public DrawListenerRemover(OneShotDrawListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.drawListener);
    }

}
