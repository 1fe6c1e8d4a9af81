/*
 * Value object holding a single session id, compared, hashed and printed by that id alone.
 */
package session;

import ce.s_2;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        s_2.j(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        // Two instances with equal id strings are equal whatever their identity, so either can be
        // used as the same map key.
        if (!s_2.b(this.sessionId, ((SessionDetails) other).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
