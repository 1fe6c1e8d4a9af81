package app.collections;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's Iterable.toMutableList() as a static call: a new list with the same items in order. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static ArrayList copyOf(Collection items) {
        return new ArrayList(items);
    }
}
