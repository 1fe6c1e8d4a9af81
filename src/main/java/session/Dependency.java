/*
 * Pairs the mutex given at construction with a SessionSubscriber that starts as null and can be
 * assigned later, since subscriber is the only field that is not final.
 */
package session;

import ce.s_2;

import kotlinx.coroutines.sync.g_2;

public final class Dependency {
    public final kotlinx.coroutines.sync.b_2 mutex;
    public SessionSubscriber subscriber;

    public Dependency(g_2 mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) other;
        // Both equals and hashCode read the mutable subscriber, so assigning it changes the result
        // of both.
        if (!s_2.b(this.mutex, dependency.mutex)) {
            return false;
        }
        if (!s_2.b(this.subscriber, dependency.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // mutex must be non-null here, while a null subscriber adds 0 to the hash.
        int hashCode = this.mutex.hashCode() * 31;
        SessionSubscriber sessionSubscriber = this.subscriber;
        return hashCode + (sessionSubscriber == null ? 0 : sessionSubscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
