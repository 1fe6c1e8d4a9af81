/*
 * Builds maps that ask Firebase to compute a value on the server instead of storing a literal.
 */
package app.database;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ServerValueHelper {
    static {
        HashMap timestamp = new HashMap();
        timestamp.put(".sv", "timestamp");
        Collections.unmodifiableMap(timestamp);
    }

    /**
     * Returns {".sv": {"increment": 1}} with both levels unmodifiable, so callers cannot alter
     * either map.
     */
    public static final Map incrementOneValue() {
        Map returnRef = new HashMap();
        returnRef.put("increment", Long.valueOf(1L));
        Map returnRef2 = new HashMap();
        returnRef2.put(".sv", (Map)Collections.unmodifiableMap(returnRef));
        return Collections.unmodifiableMap(returnRef2);
    }
}
