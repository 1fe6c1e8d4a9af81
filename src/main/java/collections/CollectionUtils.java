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

    /** Sorts the list in place with the comparator (Kotlin's sortWith). */
    public static void sort(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /** The first element (Kotlin's first()); throws NoSuchElementException when empty. */
    public static Object first(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    /** A read-only copy of the elements as a list (Kotlin's toList()). */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
