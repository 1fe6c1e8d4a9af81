package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin map helpers (mapOf) for the Java listeners. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A read-only map of the pairs in their order (Kotlin's mapOf(vararg pairs)). */
    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
