// Stand-in for firebase-database (not served by any registry here): Query (the ordering and filters the
// app uses: orderByChild, orderByKey, equalTo, limitToLast) and value listeners.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final Repo repo;
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final boolean hasEqualTo;
    private final Object equalTo;
    private final int limitToLast;

    Query(FirebaseDatabase database, Repo repo, List<String> path, String orderByChild, boolean hasEqualTo, Object equalTo, int limitToLast) {
        this.database = database;
        this.repo = repo;
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
        this.limitToLast = limitToLast;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, repo, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addListener(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addSingle(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(this, listener);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Nothing to do: every path of the stand-in is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public Query orderByChild(String path) {
        // Only a leading '$' is rejected here, while the library rejects '.', '#', '$', '[' and
        // ']' anywhere in the path.
        if (path == null || path.startsWith("$")) throw new IllegalArgumentException("Invalid path: " + path);
        if (orderByChild != null) throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        return new Query(database, repo, path(), path, hasEqualTo, equalTo, limitToLast);
    }

    /** Children already come in key order; equalTo then compares keys. */
    public Query orderByKey() {
        // A second orderByKey call, or orderByChild after it, passes here, although the library
        // refuses any second orderBy call.
        if (orderByChild != null) throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        return new Query(database, repo, path(), null, hasEqualTo, equalTo, limitToLast);
    }

    public Query equalTo(String value) {
        return withEqualTo(value);
    }

    public Query equalTo(double value) {
        return withEqualTo(Values.number(value));
    }

    public Query equalTo(boolean value) {
        return withEqualTo(value);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        if (limitToLast != 0) throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        return new Query(database, repo, path(), orderByChild, hasEqualTo, equalTo, limit);
    }

    private Query withEqualTo(Object value) {
        if (hasEqualTo) throw new IllegalArgumentException("Query: equalTo was already set.");
        return new Query(database, repo, path(), orderByChild, true, value, limitToLast);
    }

    private List<String> path() {
        return path;
    }

    DataSnapshot snapshot() {
        Object node = repo.read(path);
        if (orderByChild == null && !hasEqualTo && limitToLast == 0) return new DataSnapshot(getRef(), node);
        if (!(node instanceof Map)) return new DataSnapshot(getRef(), null);
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
        List<String> childPath = Repo.split(orderByChild);
        if (orderByChild != null) {
            entries.sort((a, b) -> {
                int c = Values.compareValues(at(a.getValue(), childPath), at(b.getValue(), childPath));
                return c != 0 ? c : Values.KEY_ORDER.compare(a.getKey(), b.getKey());
            });
        }
        if (hasEqualTo) {
            entries.removeIf(e -> {
                // Without orderByChild, equalTo matches keys here even when orderByKey was not
                // called, while the library's default order is by priority, so there equalTo
                // matches priorities.
                Object v = orderByChild != null ? at(e.getValue(), childPath) : e.getKey();
                return v == null || Values.compareValues(v, equalTo) != 0 || v.getClass() != equalTo.getClass() && !(v instanceof Number && equalTo instanceof Number);
            });
        }
        if (limitToLast > 0 && entries.size() > limitToLast) entries = entries.subList(entries.size() - limitToLast, entries.size());
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) out.put(e.getKey(), e.getValue());
        return new DataSnapshot(getRef(), out.isEmpty() ? null : out);
    }

    private static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }
}
