package app.wrapper;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of a screen's plain navigation buttons; kind 6 is CreateRace's toolbar
 * navigation icon, which closes the form.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
            default:
                ((Activity) target).finish();
        }
    }
}
