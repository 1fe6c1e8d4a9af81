/*
 * Supplies the Context held by a ContextHolder, passing it through ContextChecks.checkContext on
 * every get before returning it.
 */
package app.core;

import android.content.Context;

import app.check.ContextChecks;
import app.context.ContextSource;

public final class ContextProvider implements ContextSource {
    public final ContextHolder holder;

    public ContextProvider(ContextHolder contextHolder) {
        this.holder = contextHolder;
    }

    @Override
    public final Context get() {
        Context context = this.holder.context;
        ContextChecks.checkContext(context);
        return context;
    }
}
