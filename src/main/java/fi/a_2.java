/*
 * Keeps a source r_2 and a function c, and on each subscription through b subscribes the source
 * with a zh.c_2 built from this instance and the incoming observer.
 */
package fi;

import rh.r_2;
import rh.s_2;

public final class a_2 extends r_2 {
    public final int a;
    public final r_2 b;
    public final vh.b_2 c;

    public a_2(r_2 source, vh.b_2 function, int kind) {
        a = kind;
        b = source;
        this.c = function;
    }

    @Override
    public final void b(s_2 observer) {
        int kind = a;
        r_2 source = b;
        // The kind selects which wrapping observer variant subscribes to the source
        switch (kind) {
            // Kind 0 selects wrapper variant 1, and any other kind selects variant 2.
            case 0:
                source.a(new zh.c_2(this, observer, 1));
                return;
            default:
                source.a(new zh.c_2(this, observer, 2));
                return;
        }
    }
}
