package app.database;

/**
 * Callback pair for a database read: one method gets a snapshot, the other a cancellation error.
 */
public interface RaceDataListener {
    void onCancelled(DatabaseError error);

    void onDataChange(DataSnapshot snapshot);
}
