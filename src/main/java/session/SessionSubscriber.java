/*
 * Contract for receivers of session changes: each gives its name, says whether data collection is
 * on, and is handed new SessionDetails.
 */
package session;

public interface SessionSubscriber {
    SubscriberName getSessionSubscriberName();

    boolean isDataCollectionEnabled();

    void onSessionChanged(SessionDetails sessionDetails);
}
