/*
 * End icon delegate whose setUp, for kind 0 only, strips long-click behaviour from the host's end
 * icon button. For any other kind, setUp returns without changing anything.
 */
package app.ui.support;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final int kind;

    public PasswordToggleEndIconDelegate(app.ui.support.InputLayoutHost host, int kind) {
        super(host);
        this.kind = kind;
    }

    @Override
    public final void setUp() {
        if (this.kind != 0) {
            return;
        }
        app.ui.support.InputLayoutHost layoutHost = this.host;
        // The stored listener and the button's own listener are both cleared, so neither can fire
        // on a long press.
        layoutHost.endIconLongClickListener = null;
        com.google.android.material.internal.CheckableImageButton endIconView = layoutHost.endIconButton;
        endIconView.setOnLongClickListener((android.view.View.OnLongClickListener) null);
        app.race.bridge.AppLogger.setIconLongClickable(endIconView, (android.view.View.OnLongClickListener) null);
    }
}
