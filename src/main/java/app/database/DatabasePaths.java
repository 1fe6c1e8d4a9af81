package app.database;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;

/**
 * Path helpers R8 merged out of the app's Kotlin string templates: the parts are concatenated as a
 * string template would (null becomes "null") and the result is opened as a database reference.
 */
public final class DatabasePaths {
    private DatabasePaths() {
    }

    public static DatabaseReference reference(Object a, Object b, Object c, FirebaseDatabase database) {
        return database.getReference(concat(a, b, c));
    }

    public static DatabaseReference reference(Object a, Object b, Object c, Object d, FirebaseDatabase database) {
        return database.getReference(concat(a, b, c) + d);
    }

    public static DatabaseReference child(Object a, Object b, Object c, FirebaseDatabase database) {
        return reference(a, b, c, database);
    }

    public static DatabaseReference child(Object a, Object b, Object c, Object d, FirebaseDatabase database) {
        return reference(a, b, c, d, database);
    }

    public static DatabaseReference pathRef(Object a, Object b, Object c, FirebaseDatabase database) {
        return reference(a, b, c, database);
    }

    public static String concat(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    /** String.format over the first {@code count} arguments; {@code message} is the Kotlin call it stood for. */
    public static String format(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
