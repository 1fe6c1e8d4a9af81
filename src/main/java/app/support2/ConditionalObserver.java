package app.support2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.z_2;

import ce.Intrinsics;

public final class ConditionalObserver implements Observer {

    public final int mode;

    public final Observer delegate;
    public final z_2 owner;

    public ConditionalObserver(Observer delegate, b0_2 owner, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {

        switch (mode) {
            case 0:
                delegate.onChanged(value);
                if (value != null) {
                    owner.j(this);
                }
                break;

            case 1:
                delegate.onChanged(value);
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    owner.j(this);
                }
                break;

            case 2:
                delegate.onChanged(value);
                if (value != null) {
                    owner.j(this);
                }
                break;

            default:
                delegate.onChanged(value);
                owner.j(this);
                break;

        }

    }
}
