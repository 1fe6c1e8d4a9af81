package app.ui.support;

/** Shows the end icon when the show animation starts (kind 0) and hides it when the hide animation ends (kind 1). */
public final class AnimatorStateListener extends android.animation.AnimatorListenerAdapter {
    public final int kind;
    public final app.ui.support.ClearTextEndIconDelegate owner;

    public AnimatorStateListener(app.ui.support.ClearTextEndIconDelegate owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animation) {
        // Only kind 1 acts on the end, so cancelling the show set never hides the icon; the hide
        // waits until the fade-out finishes.
        if (this.kind != 1) {
            super.onAnimationEnd(animation);
        } else {
            this.owner.host.setEndIconVisible(false);
        }
    }

    @Override
    public final void onAnimationStart(android.animation.Animator animation) {
        // Kind 0 makes the icon visible at the start so the scale and fade-in are seen.
        if (this.kind != 0) {
            super.onAnimationStart(animation);
        } else {
            this.owner.host.setEndIconVisible(true);
        }
    }
}
