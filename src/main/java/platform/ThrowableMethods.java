/*
 * Looks up Throwable's public addSuppressed method by reflection once, when the class is first
 * initialized, and publishes it in a static field so that callers such as ThrowableHandler need
 * not search for it again.
 */
package platform;

import ce.s_2;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    /**
     * Null when no public method is named addSuppressed with exactly one Throwable parameter, so
     * callers must check it before invoking.
     */
    public static final Method addSuppressed;

    static {
        Method method;
        Object obj;
        Method[] methods = Throwable.class.getMethods();
        s_2.i(methods, "throwableMethods");
        int length0 = methods.length;
        int i1 = 0;
        while (true) {
            if (i1 >= length0) {
                obj = null;
                break;
            }
            Method method2 = methods[i1];
            if (s_2.b(method2.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method2.getParameterTypes();
                s_2.i(parameterTypes, "it.parameterTypes");
                // Checking the single Throwable parameter as well as the name selects the
                // one-argument form, and the first match in getMethods order is kept.
                if (parameterTypes.length == 1 && s_2.b(parameterTypes[0], Throwable.class)) {
                    obj = method2;
                    break;
                }
            }
            i1++;
        }
        addSuppressed = (Method) obj;
        // Looks up getSuppressed as well; the result is not kept.
        int length = methods.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            }
            Method method3 = methods[i2];
            if (s_2.b(method3.getName(), "getSuppressed")) {
                method = method3;
                break;
            }
            i2++;
        }
    }
}
