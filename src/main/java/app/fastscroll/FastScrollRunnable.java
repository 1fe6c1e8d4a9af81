/*
 * Runnable that performs one deferred action on a RecyclerViewFastScroller, chosen by the action
 * code fixed at construction. Code 0 passes the popup text view and false to the scroller's static
 * i. Code 1 repositions the popup against the track for the current direction. Code 2 resets the
 * scale of the view from b to 1. Any other code installs one touch listener on the views from b
 * and f.
 */
package app.fastscroll;

import androidx.appcompat.widget.i2_2;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

public final class FastScrollRunnable implements Runnable {

    public final int action;
    public final RecyclerViewFastScroller scroller;

    public FastScrollRunnable(RecyclerViewFastScroller scroller, int action) {
        this.action = action;
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        RecyclerViewFastScroller scroller = this.scroller;
        switch (action) {
            case 0:
                RecyclerViewFastScroller.i(scroller.getPopupTextView(), false);
                break;
            case 1:
                // HORIZONTAL pins b's view to y 0 and raises the popup by its own height above f's
                // view; VERTICAL does the same on x. Example: f's view at y 300 with a popup 40
                // tall puts the popup at y 260.
                switch (scroller.getFastScrollDirection()) {
                    case HORIZONTAL:
                        RecyclerViewFastScroller.b(scroller).setY(0);
                        scroller.getPopupTextView()
                                .setY(RecyclerViewFastScroller.f(scroller).getY() -
                                        scroller.getPopupTextView().getHeight());
                        break;
                    case VERTICAL:
                        RecyclerViewFastScroller.b(scroller).setX(0);
                        scroller.getPopupTextView()
                                .setX(RecyclerViewFastScroller.f(scroller).getX() -
                                        scroller.getPopupTextView().getWidth());
                        break;
                }

                // Reached after either direction branch, with d(scroller) and two zero arguments.
                scroller.l0.b(RecyclerViewFastScroller.d(scroller), 0, 0);
                break;
            case 2:
                RecyclerViewFastScroller.b(scroller).setScaleX(1F);
                RecyclerViewFastScroller.b(scroller).setScaleY(1F);
                break;
            default:
                // A single listener instance, built from this runnable and code 3, is shared by
                // both views.
                final i2_2 touchListener = new i2_2(this, 3);

                RecyclerViewFastScroller.b(scroller).setOnTouchListener(touchListener);

                RecyclerViewFastScroller.f(scroller).setOnTouchListener(touchListener);
                break;
        }
    }
}
