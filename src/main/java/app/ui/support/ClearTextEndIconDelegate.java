/*
 * Drives a clear-text end icon that scales and fades in while the field has focus and holds text,
 * and fades out otherwise. setUp must run before any visibility change, because it builds the show
 * set and the hide animator that animateEndIcon uses. The same focus listener is handed out both
 * for the icon and for the edit text. The animator listeners set the host's end icon visible when
 * showing starts and hidden when hiding ends.
 */
package app.ui.support;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    public android.animation.AnimatorSet animatorSet;
    public final app.clicks.SwitchClickListener clickListener = new app.clicks.SwitchClickListener(this, 1);
    public android.widget.EditText editText;
    public final app.ui.support.FocusChangeHandler focusListener = new app.ui.support.FocusChangeHandler(this, 0);
    public android.animation.ValueAnimator hideAnimator;

    public ClearTextEndIconDelegate(app.ui.support.InputLayoutHost host) {
        super(host);
    }

    @Override
    public final void refreshEndIconVisibility() {
        // With no suffix text, visibility follows the focus-and-text rule; once suffix text is
        // set, only setEndIconChecked drives the animation.
        if (this.host.suffixText == null) {
            animateEndIcon(shouldShowEndIcon());
        }
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return com.dranolix.racemanager.R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableResId() {
        return com.dranolix.racemanager.R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final android.view.View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final android.view.View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override
    public final android.view.View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final void setEditText(android.widget.EditText editText) {
        this.editText = editText;
        // Visibility is set directly, with no animation, so a newly attached field starts in the
        // right state.
        this.inputLayout.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public final void setEndIconChecked(boolean checked) {
        if (this.host.suffixText != null) {
            animateEndIcon(checked);
        }
    }

    @Override
    public final void setUp() {
        // Showing is a 150 ms scale from 0.8 to 1.0 played together with a 100 ms fade from 0 to
        // 1; hiding is a separate 100 ms fade from 1 to 0.
        final android.animation.ValueAnimator scaleAnimator = android.animation.ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        scaleAnimator.setInterpolator(w7.a_2.d);
        scaleAnimator.setDuration(150L);
        scaleAnimator.addUpdateListener(new app.ui.support.AnimatorUpdateHandler(this, 0));
        final android.animation.ValueAnimator fadeInAnimator = android.animation.ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        android.view.animation.LinearInterpolator linearInterpolator = w7.a_2.a;
        fadeInAnimator.setInterpolator(linearInterpolator);
        fadeInAnimator.setDuration(100L);
        fadeInAnimator.addUpdateListener(new app.ui.support.AnimatorUpdateHandler(this, 1));
        android.animation.AnimatorSet showSet = new android.animation.AnimatorSet();
        this.animatorSet = showSet;
        showSet.playTogether(new android.animation.Animator[]{scaleAnimator, fadeInAnimator});
        // The kind 0 listener makes the icon visible as soon as the show set starts, so the
        // fade-in can be seen.
        this.animatorSet.addListener(new app.ui.support.AnimatorStateListener(this, 0));
        android.animation.ValueAnimator fadeOutAnimator = android.animation.ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        fadeOutAnimator.setInterpolator(linearInterpolator);
        fadeOutAnimator.setDuration(100L);
        fadeOutAnimator.addUpdateListener(new app.ui.support.AnimatorUpdateHandler(this, 1));
        this.hideAnimator = fadeOutAnimator;
        // The kind 1 listener hides the icon only once the fade-out has finished.
        fadeOutAnimator.addListener(new app.ui.support.AnimatorStateListener(this, 1));
    }

    @Override
    public final void postRefreshEndIcon() {
        android.widget.EditText currentEditText = this.editText;
        // Nothing is posted before a field is attached; the runnable is queued on the field, so it
        // runs after the current event.
        if (currentEditText != null) {
            currentEditText.post(new androidx.activity.b_2(this, 29));
        }
    }

    /** Plays the show or hide animation; when the icon is already in that state it jumps to the end. */
    public final void animateEndIcon(boolean isEndIconVisible) {
        // True when the host already shows the requested state; the animation is then started and
        // ended at once, so listeners and final values apply with no visible transition.
        boolean wasEndIconVisible = this.host.isEndIconVisible() == isEndIconVisible;
        // A show set that is already running is left alone, so repeated show requests do not
        // restart it.
        if (isEndIconVisible && !this.animatorSet.isRunning()) {
            this.hideAnimator.cancel();
            this.animatorSet.start();
            if (wasEndIconVisible) {
                this.animatorSet.end();
            }
        } else if (!isEndIconVisible) {
            // Cancelling the show set first keeps it from writing alpha while the fade-out runs.
            this.animatorSet.cancel();
            this.hideAnimator.start();
            if (wasEndIconVisible) {
                this.hideAnimator.end();
            }
        }
    }

    public final boolean shouldShowEndIcon() {
        android.widget.EditText currentEditText = this.editText;
        // Needs an attached field, focus on either the field or the icon, and at least one
        // character; empty text or no focus gives false.
        return currentEditText != null && (currentEditText.hasFocus() || this.iconView.hasFocus()) && this.editText.getText().length() > 0;
    }
}
