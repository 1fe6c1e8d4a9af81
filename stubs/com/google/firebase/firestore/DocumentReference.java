// Stand-in for firebase-firestore (not served by any registry here): DocumentReference (set / get / delete
// complete at once; FieldValue.serverTimestamp() becomes the machine's clock as a Timestamp).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public Task<Void> set(Object data) {
        // Only maps are accepted here, while the real SDK also takes model objects; only top-level
        // FieldValue entries are replaced, and any FieldValue becomes a Timestamp.
        if (!(data instanceof Map)) return Tasks.forException(new IllegalArgumentException("only map documents are stood in for"));
        Map<String, Object> stored = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
            Object value = e.getValue() instanceof FieldValue ? Timestamp.now() : e.getValue();
            stored.put(String.valueOf(e.getKey()), value);
        }
        synchronized (firestore) {
            firestore.documents.put(path, stored);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data;
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents.get(path);
            data = stored == null ? null : new HashMap<>(stored);
        }
        return Tasks.forResult(new DocumentSnapshot(getId(), data));
    }

    public Task<Void> delete() {
        synchronized (firestore) {
            firestore.documents.remove(path);
        }
        return Tasks.forResult(null);
    }
}
