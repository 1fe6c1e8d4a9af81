/*
 * Passes each LiveData value to a delegate observer, then detaches itself from owner once a
 * mode-specific condition holds, which makes a plain observer one-shot. Modes 0 and 2 stop after
 * the first non-null value, mode 1 stops after Boolean.TRUE, and any other mode stops after the
 * very first value.
 */
package app.support2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalObserver implements Observer {

    public final int mode;

    public final Observer delegate;
    public final LiveData owner;

    public ConditionalObserver(Observer delegate, LiveData owner, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {

        switch (mode) {
            case 0:
                // The delegate always gets the value before any removal, including null or false
                // values that keep this observer attached.
                delegate.onChanged(value);
                if (value != null) {
                    owner.removeObserver(this);
                }
                break;

            case 1:
                delegate.onChanged(value);
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    owner.removeObserver(this);
                }
                break;

            case 2:
                delegate.onChanged(value);
                if (value != null) {
                    owner.removeObserver(this);
                }
                break;

            default:
                delegate.onChanged(value);
                owner.removeObserver(this);
                break;

        }

    }
}
