// Stand-in for firebase-database (not served by any registry here): internal store. One JSON-like tree
// per data folder, kept in <folder>/database.json; value listeners are told of changes on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import standin.DataFolder;

/**
 * Keeps one map tree per data folder in a JSON file, with no server; .info always reads connected
 * as true and serverTimeOffset as 0, unlike the real SDK, where both follow the connection and the
 * server clock.
 */
final class Repo {
    private static final Map<String, Repo> BY_FOLDER = new HashMap<>();
    private static final Object UNSET = new Object();

    final File file;
    private Map<String, Object> root;
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last = UNSET;
        boolean removed;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    static synchronized Repo forDataFolder() {
        File dir = DataFolder.get();
        return BY_FOLDER.computeIfAbsent(dir.getAbsolutePath(), k -> new Repo(new File(dir, "database.json")));
    }

    @SuppressWarnings("unchecked")
    private Repo(File file) {
        this.file = file;
        String text = DataFolder.readText(file);
        Object tree = text == null || text.trim().isEmpty() ? null : Values.fromJson(com.google.gson.JsonParser.parseString(text));
        root = tree instanceof Map ? (Map<String, Object>) tree : new HashMap<>();
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) out.add(part);
        }
        return out;
    }

    /** A copy of the node at the path (maps in key order), or null when nothing is there. */
    synchronized Object read(List<String> path) {
        if (!path.isEmpty() && path.get(0).equals(".info")) {
            Map<String, Object> info = new HashMap<>();
            info.put("connected", true);
            info.put("serverTimeOffset", 0L);
            return Values.copy(walk(info, path.subList(1, path.size())));
        }
        return Values.copy(walk(root, path));
    }

    private static Object walk(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Writes each (path -> value) in order; a null value removes. Listeners hear of it afterwards. */
    void write(Map<List<String>, Object> updates) {
        synchronized (this) {
            for (Map.Entry<List<String>, Object> e : updates.entrySet()) {
                List<String> path = e.getKey();
                // Paths whose first key starts with a dot are skipped without error here; the real
                // SDK throws a DatabaseException for writes under .info.
                if (!path.isEmpty() && path.get(0).startsWith(".")) continue;
                Object value = Values.toTree(e.getValue(), walk(root, path));
                root = setAt(root, path, 0, value);
            }
            DataFolder.writeText(file, Values.GSON.toJson(root));
        }
        notifyListeners();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> setAt(Map<String, Object> node, List<String> path, int depth, Object value) {
        if (path.isEmpty()) return value instanceof Map ? (Map<String, Object>) value : new HashMap<>();
        String key = path.get(depth);
        if (depth == path.size() - 1) {
            if (value == null) node.remove(key);
            else node.put(key, value);
            return node;
        }
        Object child = node.get(key);
        Map<String, Object> childMap = child instanceof Map ? (Map<String, Object>) child : new HashMap<>();
        childMap = setAt(childMap, path, depth + 1, value);
        if (childMap.isEmpty()) node.remove(key);
        else node.put(key, childMap);
        return node;
    }

    void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        synchronized (this) {
            registrations.add(registration);
        }
        deliver(registration);
    }

    void addSingle(Query query, ValueEventListener listener) {
        DataSnapshot snapshot = query.snapshot();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.query.path.equals(query.path)) {
                r.removed = true;
                it.remove();
            }
        }
    }

    private void notifyListeners() {
        List<Registration> all;
        synchronized (this) {
            all = new ArrayList<>(registrations);
        }
        for (Registration r : all) deliver(r);
    }

    private void deliver(Registration r) {
        DataSnapshot snapshot = r.query.snapshot();
        synchronized (this) {
            if (r.removed || Objects.equals(r.last, snapshot.node)) return;
            r.last = snapshot.node;
        }
        // Only onDataChange is ever called here; the real SDK calls onCancelled when a listener is
        // refused, for example by security rules.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!r.removed) r.listener.onDataChange(snapshot);
        });
    }
}
