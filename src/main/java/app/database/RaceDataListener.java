/*
 * Callback for a database read that receives either the snapshot or the cancellation error.
 */
package app.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public interface RaceDataListener {
    void onCancelled(DatabaseError error);

    void onDataChange(DataSnapshot snapshot);
}
