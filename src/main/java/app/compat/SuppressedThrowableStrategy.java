/*
 * Attaches a suppressed exception to a cause. It calls Throwable.addSuppressed directly unless the
 * SDK level is known and below 19, in which case it defers to PlatformSupport.
 */
package app.compat;

import ce.Intrinsics;

import platform.PlatformSupport;

public class SuppressedThrowableStrategy extends PlatformSupport {
    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        Intrinsics.checkNotNullParameter(th, "cause");
        Intrinsics.checkNotNullParameter(th2, "exception");
        Integer num = BuildSdk.sdkInt;
        boolean z2 = true;
        // A null (unknown) SDK level counts as new enough, so non-Android runtimes take the direct
        // call.
        if (num != null && num.intValue() < 19) {
            z2 = false;
        }
        if (z2) {
            th.addSuppressed(th2);
        } else {
            super.addSuppressed(th, th2);
        }
    }
}
