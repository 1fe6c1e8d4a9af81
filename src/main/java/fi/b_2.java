/*
 * Delivers the stored Boolean to each observer at once, first passing wh.c_2.INSTANCE through a
 * and then calling onSuccess.
 */
package fi;

import rh.r_2;
import rh.s_2;

public final class b_2 extends r_2 {
    public final Object a;

    public b_2(Boolean value) {
        this.a = value;
    }

    @Override
    public final void b(s_2 observer) {
        observer.a(wh.c_2.INSTANCE);
        observer.onSuccess(a);
    }
}
