/*
 * Adapts an s_2 source to a reactive-streams Subscriber: it keeps the upstream disposable in c,
 * announces itself through onSubscribe, forwards errors and disposes c on cancel.
 */
package fi;

import rh.s_2;

public final class d_2 extends ji.c_2 implements s_2 {
    public th.b_2 c;

    @Override
    public final void a(th.b_2 disposable) {
        // c is replaced and onSubscribe called only when wh.b_2.j accepts the new disposable
        // against the current one.
        if (wh.b_2.j(this.c, disposable)) {
            this.c = disposable;
            a.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        // Also dispose the upstream subscription
        c.b();
    }

    @Override
    public final void onError(Throwable e) {
        a.onError(e);
    }

    protected d_2(org.reactivestreams.Subscriber downstream) {
        super(downstream);
    }
}
