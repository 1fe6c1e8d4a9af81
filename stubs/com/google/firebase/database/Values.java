// Stand-in for firebase-database (not served by any registry here): internal value rules of the
// JSON-like tree (conversion of written values, key and value order, reading into models through Gson).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Models are written and read through Gson, which uses all instance fields (private ones too) and
 * ignores getters and setters; the real SDK maps public fields and bean properties and needs a
 * no-argument constructor to read a model.
 */
final class Values {
    static final Gson GSON = new Gson();

    private Values() {
    }

    /** Firebase key order: keys that are 32-bit integers first (numerically), then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0') || key.equals("-0")) return null;
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Firebase value order: null, false, true, numbers, strings, then objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 4) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    /**
     * Turns a written value into tree form: nested HashMaps with String keys (never empty), String, Long,
     * Double, Boolean, or null for "absent". Lists become maps keyed "0", "1", ...; models go through Gson.
     * Server values ({".sv": ...}) are resolved against the value already stored.
     */
    static Object toTree(Object value, Object existing) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number((Number) value);
        // Characters become strings here, while the real SDK rejects them; an enum is stored by
        // its toString, where the real SDK uses name(), so an overridden toString changes what is
        // stored.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            Map<?, ?> in = (Map<?, ?>) value;
            if (in.containsKey(".sv")) return serverValue(in.get(".sv"), existing);
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : in.entrySet()) {
                String key = String.valueOf(e.getKey());
                Object old = existing instanceof Map ? ((Map<?, ?>) existing).get(key) : null;
                Object child = toTree(e.getValue(), old);
                if (child != null) out.put(key, child);
            }
            return out.isEmpty() ? null : out;
        }
        // Java arrays are accepted and stored like lists here; the real SDK refuses to serialize
        // arrays and asks for Lists instead.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) items.addAll((Collection<?>) value);
            else for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            Map<String, Object> out = new HashMap<>();
            for (int i = 0; i < items.size(); i++) {
                Object child = toTree(items.get(i), null);
                if (child != null) out.put(String.valueOf(i), child);
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object serverValue(Object sv, Object existing) {
        // The timestamp comes from this device's clock rather than the server's, and increments
        // are added to the locally stored value.
        if ("timestamp".equals(sv)) return System.currentTimeMillis();
        if (sv instanceof Map && ((Map<?, ?>) sv).containsKey("increment")) {
            Number delta = (Number) ((Map<?, ?>) sv).get("increment");
            Number base = existing instanceof Number ? (Number) existing : 0L;
            if (delta instanceof Double || delta instanceof Float || base instanceof Double) {
                return number(base.doubleValue() + delta.doubleValue());
            }
            return base.longValue() + delta.longValue();
        }
        throw new DatabaseException("Invalid server value: " + sv);
    }

    static Object number(Number n) {
        if (n instanceof Double || n instanceof Float) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0E15) return (long) d;
            return d;
        }
        return n.longValue();
    }

    static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                Object child = fromJson(e.getValue());
                if (child != null) out.put(e.getKey(), child);
            }
            return out.isEmpty() ? null : out;
        }
        if (json.isJsonArray()) {
            Map<String, Object> out = new HashMap<>();
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) out.put(String.valueOf(i), child);
            }
            return out.isEmpty() ? null : out;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String text = p.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) return number(p.getAsDouble());
            return p.getAsLong();
        }
        return p.getAsString();
    }

    /** Deep copy of a tree node whose maps keep Firebase key order. */
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        List<String> keys = new ArrayList<>();
        for (Object k : ((Map<?, ?>) node).keySet()) keys.add((String) k);
        keys.sort(KEY_ORDER);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, copy(((Map<?, ?>) node).get(k)));
        return out;
    }

    /** A map whose keys are 0..n with more than half of them present reads as a list, as in the real SDK. */
    static boolean isArrayLike(Map<?, ?> map) {
        int max = -1;
        for (Object k : map.keySet()) {
            Integer i = intKey((String) k);
            if (i == null || i < 0) return false;
            max = Math.max(max, i);
        }
        return max >= 0 && max < 2 * map.size();
    }

    /** getValue(): HashMap, ArrayList (array-like maps), String, Long, Double, Boolean. */
    static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        if (isArrayLike(map)) {
            int max = -1;
            for (Object k : map.keySet()) max = Math.max(max, Integer.parseInt((String) k));
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(plain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), plain(e.getValue()));
        return out;
    }

    static JsonElement toJson(Object node) {
        if (node == null) return JsonNull.INSTANCE;
        if (node instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) node;
            if (isArrayLike(map)) {
                JsonArray array = new JsonArray();
                for (Object item : (List<?>) plain(map)) array.add(toJson(item));
                return array;
            }
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> e : map.entrySet()) object.add((String) e.getKey(), toJson(e.getValue()));
            return object;
        }
        if (node instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) node) array.add(toJson(item));
            return array;
        }
        if (node instanceof Boolean) return new JsonPrimitive((Boolean) node);
        if (node instanceof Number) return new JsonPrimitive((Number) node);
        return new JsonPrimitive(node.toString());
    }

    /** getValue(Class): plain values by the SDK's conversion rules, models (fields) through Gson. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object node, Class<T> cls) {
        if (node == null) return null;
        if (cls == Object.class) return (T) plain(node);
        if (cls == String.class) {
            if (node instanceof String) return (T) node;
            throw mismatch(node, cls);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (node instanceof Boolean) return (T) node;
            throw mismatch(node, cls);
        }
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls)) {
            if (!(node instanceof Number)) throw mismatch(node, cls);
            Number n = (Number) node;
            // A number outside the int range is truncated by intValue here, where the real SDK
            // throws a DatabaseException.
            if (cls == Integer.class || cls == int.class) return (T) Integer.valueOf(n.intValue());
            if (cls == Long.class || cls == long.class) return (T) Long.valueOf(n.longValue());
            if (cls == Double.class || cls == double.class) return (T) Double.valueOf(n.doubleValue());
            if (cls == Float.class || cls == float.class) return (T) Float.valueOf(n.floatValue());
            if (cls == Short.class || cls == short.class) return (T) Short.valueOf(n.shortValue());
            return (T) n;
        }
        if (Map.class.isAssignableFrom(cls) || List.class.isAssignableFrom(cls)) {
            Object plain = plain(node);
            if (cls.isInstance(plain)) return (T) plain;
            throw mismatch(node, cls);
        }
        try {
            return GSON.fromJson(toJson(node), cls);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value to " + cls.getName() + ": " + e.getMessage());
        }
    }

    private static DatabaseException mismatch(Object node, Class<?> cls) {
        String from = node instanceof Map ? "java.util.Map" : node.getClass().getName();
        return new DatabaseException("Failed to convert value of type " + from + " to " + cls.getSimpleName());
    }
}
