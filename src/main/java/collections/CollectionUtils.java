package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers (toMutableList, sortedWith) for the club's Java listeners. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new mutable list with the elements of the collection (Kotlin's toMutableList). */
    public static ArrayList copyOf(Collection collection) {
        return new ArrayList(collection);
    }

    /** A new list sorted with the comparator; the input is unchanged. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
