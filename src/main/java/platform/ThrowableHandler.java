/*
 * Marks one throwable as suppressed by another through the addSuppressed method that
 * ThrowableMethods looked up by reflection, and does nothing when that lookup found none.
 */
package platform;

import ce.s_2;

import cj.d_2;

import java.lang.reflect.Method;

public class ThrowableHandler {

    public void addSuppressed(java.lang.Throwable th, java.lang.Throwable th2) {
        try {
            s_2.j(th, "cause");
            s_2.j(th2, "exception");
            Method method = ThrowableMethods.addSuppressed;
            if (method != null) {
                method.invoke(th, new Object[]{th2});
            }
        } catch (Throwable thrown) {
            // Checked exceptions from invoke are rethrown as they are, without wrapping and
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public d_2 createStrategy() {
        return new cj.b_2();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
