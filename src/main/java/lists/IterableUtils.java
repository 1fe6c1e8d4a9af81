package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(element) for the club's Java listeners. */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }
}
