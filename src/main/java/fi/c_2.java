/*
 * Forwards success downstream and, on error, subscribes downstream to a fallback r_2 produced by
 * the next function. It acts as its own disposable and passes its AtomicReference state to wh.b_2
 * in a and b.
 */
package fi;

import java.util.concurrent.atomic.AtomicReference;

import rh.r_2;
import rh.s_2;

public final class c_2 extends AtomicReference implements s_2, th.b_2 {
    public final s_2 a;
    public final vh.c_2 b;

    public c_2(s_2 downstream, vh.c_2 nextFunction) {
        this.a = downstream;
        this.b = nextFunction;
    }

    @Override
    public final void a(th.b_2 disposable) {
        // Downstream is handed this object, not the upstream disposable, and only when wh.b_2.e
        // accepts it.
        if (wh.b_2.e(this, disposable)) {
            a.a(this);
        }
    }

    @Override
    public final void b() {
        wh.b_2.a(this);
    }

    @Override
    public final void onError(Throwable e) {
        s_2 downstream = this.a;
        r_2 next;
        // On failure, switch to the single returned by the next function
        try {
            Object result = b.apply_2(e);
            fa.b_2.h(result, "The nextFunction returned a null SingleSource.");
            next = (r_2) result;
        } catch (Throwable failure) {
            // If the function throws or returns null, downstream gets a uh.b_2 holding both the
            // original and the new error, and no fallback is subscribed.
            uh.c_2.K0(failure);
            downstream.onError(new uh.b_2(e, failure));
            return;
        }
        next.a(new zh.c_2(this, downstream, 0));
    }

    @Override
    public final void onSuccess(Object value) {
        a.onSuccess(value);
    }
}
