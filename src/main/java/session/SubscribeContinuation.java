/*
 * Saved state for SessionRegistry.collectSubscribers. Its fields keep that method's maps,
 * iterator, current subscriber name and mutex while it is suspended, and resuming calls the method
 * again with this same object.
 */
package session;

import java.util.Iterator;
import java.util.Map;

public final class SubscribeContinuation extends ti.c_2 {
    public Object spilled;
    public Object result;
    public int label;
    public Map sourceMap;
    public Iterator iterator;
    public SubscriberName subscriberName;
    public kotlinx.coroutines.sync.b_2 mutex;
    public Map targetMap;
    public final SessionRegistry registry;

    public SubscribeContinuation(SessionRegistry registry, ri.d_2 continuation) {
        super(continuation);
        this.registry = registry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on top of the stored state number before control returns to
        // collectSubscribers.
        this.label |= Integer.MIN_VALUE;
        return this.registry.collectSubscribers(this);
    }
}
