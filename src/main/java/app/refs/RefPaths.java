package app.refs;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Path helper the shrinker merged out of the club screens' string templates: the three parts are
 * concatenated as a template would and opened as a database reference.
 */
public final class RefPaths {
    private RefPaths() {
    }

    public static DatabaseReference child(Object a, Object b, Object c, FirebaseDatabase database) {
        return database.getReference("" + a + b + c);
    }
}
