package paths;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Realtime Database path helpers the shrinker merged into one class: the path parts are joined as
 * given (callers pass the slashes) and the result is looked up with getReference.
 */
public final class DatabasePaths {

    private DatabasePaths() {
    }

    /** String.valueOf of each part, joined without separator. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static DatabaseReference reference(String first, String second, String third, FirebaseDatabase database) {
        return database.getReference(concat(first, second, third));
    }

    public static DatabaseReference reference(String first, String second, String third, String fourth, FirebaseDatabase database) {
        return database.getReference(concat(first, second, third, fourth));
    }
}
