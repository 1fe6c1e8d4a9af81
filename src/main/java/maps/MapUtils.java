package maps;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helpers of the legacy race screen's dialogs.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A mutable copy keeping the source's iteration order (FlyingTimeDialog's flying windows). */
    public static <K, V> Map<K, V> copyMap(Map<? extends K, ? extends V> source) {
        return new LinkedHashMap<>(source);
    }
}
