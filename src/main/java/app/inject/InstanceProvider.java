/*
 * Wraps one fixed object as a Factory whose get returns that same reference on every call.
 */
package app.inject;

/**
 * <code>InstanceProvider</code> is a simple provider that always returns the same instance.
 */
public final class InstanceProvider implements Factory {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    /**
     * Rejects null up front. The public constructor does no such check and stores whatever it is
     * given.
     */
    public static InstanceProvider ofInstance(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(instance);
    }

    @Override
    public final Object get() {
        return instance;
    }
}
