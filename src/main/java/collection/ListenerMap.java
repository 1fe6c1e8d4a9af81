package collection;

import androidx.collection.ArrayMap;

/**
 * Map from a request key to its pending task, as kept by app.config.ListenerRegistry.
 */
public final class ListenerMap extends ArrayMap<Object, Object> {
}
