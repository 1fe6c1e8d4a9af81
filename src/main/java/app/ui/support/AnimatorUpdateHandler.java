/*
 * Forwards each frame of a float ValueAnimator to the owning delegate's icon view, and the kind
 * decides what the value drives. Kind 0 sets both scale axes and kind 1 sets alpha, both on a
 * clear-text delegate. Any other kind sets alpha on a dropdown delegate. Because each branch casts
 * the owner, an owner that does not match its kind throws ClassCastException on the first frame.
 */
package app.ui.support;

/** Applies animated values to an end icon view; the kind selects scale or alpha. */
public final class AnimatorUpdateHandler implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final app.ui.support.EndIconDelegate owner;

    public AnimatorUpdateHandler(app.ui.support.EndIconDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator animation) {
        int currentKind = this.kind;
        app.ui.support.EndIconDelegate currentOwner = this.owner;
        switch (currentKind) {
            case 0:
                app.ui.support.EndIconDelegate scaleTarget = (app.ui.support.ClearTextEndIconDelegate) currentOwner;
                // getClass() on a null owner throws NullPointerException, so a missing owner fails
                // before the icon view is touched.
                scaleTarget.getClass();
                // The animator must be built with ofFloat, since the value is unboxed as Float;
                // with 0.8 to 1.0, for example, the icon grows from 80% to full size.
                float scale = ((Float) animation.getAnimatedValue()).floatValue();
                android.view.View iconView = scaleTarget.iconView;
                iconView.setScaleX(scale);
                iconView.setScaleY(scale);
                return;
            case 1:
                app.ui.support.EndIconDelegate fadeTarget = (app.ui.support.ClearTextEndIconDelegate) currentOwner;
                fadeTarget.getClass();
                fadeTarget.iconView.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
            default:
                app.ui.support.EndIconDelegate dropdownTarget = (app.ui.support.DropdownEndIconDelegate) currentOwner;
                dropdownTarget.getClass();
                dropdownTarget.iconView.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
        }
    }
}
