/*
 * A Disposable kept in an AtomicReference, in one of two modes fixed by the constructor. With a
 * Runnable, it counts as disposed once the reference is null, and dispose runs the Runnable at
 * most once. The no-argument constructor starts empty and leaves disposal and status checks to
 * DisposableHelper on a held Disposable.
 */
package util.disposable;

import java.util.concurrent.atomic.AtomicReference;

import disposables.DisposableHelper;

public final class RunnableDisposable extends AtomicReference implements Disposable {
    public final /* synthetic */ int switching_field;

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
        this.switching_field = 0;
    }

    public final boolean isDisposed() {
        switch (this.switching_field) {
            case 0:
                return ((Runnable) get()) == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void dispose() {
        switch (this.switching_field) {
            case 0:
                Runnable runnable = (Runnable) get();
                if (runnable != null) {
                    // Only the thread whose getAndSet swaps out the non-null value runs it. A
                    // racing caller gets null and returns, so concurrent dispose calls run the
                    // Runnable once.
                    Runnable runnable2 = (Runnable) getAndSet(null);
                    if (runnable2 != null) {
                        runnable2.run();
                        return;
                    }
                    return;
                }
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.switching_field) {
            case 0:
                // Shows the disposed state and the held Runnable, which prints as null after
                // disposal.
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
            default:
                return super.toString();
        }
    }

    public RunnableDisposable() {
        super();
        this.switching_field = 1;
    }
}
