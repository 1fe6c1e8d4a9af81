/*
 * Animator listener that acts only on cancellation. When the watched animation is cancelled, it
 * starts a 100 ms animation of the view toward the stored scale factor, on X for axis 0 and on Y
 * for any other axis. Start, end and repeat do nothing, so a finished animation leaves the scale
 * wherever it ended.
 */
package app.fastscroll;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import ce.s_2;

public final class ScaleResetListener implements Animator.AnimatorListener {

    public final int axis;
    public final View view;
    public final float scaleFactor;

    public ScaleResetListener(View view, float scaleFactor, int axis) {
        this.axis = axis;
        this.view = view;
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationCancel(Animator animation) {
        final float scaleFactor = this.scaleFactor;

        final View view = this.view;
        switch (axis) {
            case 0:
                // view.animate() returns the view's own property animator. The animation starts on
                // its own without an explicit start call.
                final ViewPropertyAnimator scaleX = view
                        .animate()
                        .scaleX(scaleFactor);

                s_2.i(scaleX, "this.animate().scaleX(scaleFactor)");
                scaleX.setDuration(100L);
                break;
            default:
                // Any axis other than 0 takes this branch, so axis 1 and any other value both
                // animate Y.
                final ViewPropertyAnimator scaleY = view
                        .animate()
                        .scaleY(scaleFactor);

                s_2.i(scaleY, "this.animate().scaleY(scaleFactor)");
                scaleY.setDuration(100L);
                break;
        }
    }
}
