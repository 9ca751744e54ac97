// Stand-in for Firestore's document reference: reads and writes one document of the in-memory store by its path.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.bo1;
import unnamed.cq1;
import unnamed.dq1;

public class DocumentReference {
    public final FirebaseFirestore firestore;
    /** The document path, e.g. "all_users/u1". */
    public final String path;

    public DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, path + "/" + name);
    }

    /** Completes a task on the main looper with what the work returns or throws. */
    private static Task later(java.util.concurrent.Callable<Object> work) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public Task get() {
        return later(() -> new DocumentSnapshot(firestore, path, MemoryStore.get(path)));
    }

    public Task set(Map<?, ?> data) {
        return later(() -> {
            MemoryStore.set(path, applyTransforms(new LinkedHashMap<>(), data));
            return null;
        });
    }

    /** Writes the given fields over the stored ones; fails with NOT_FOUND when the document does not exist. */
    public Task update(Map<?, ?> fields) {
        return later(() -> {
            synchronized (MemoryStore.class) {
                Map<String, Object> current = MemoryStore.get(path);
                if (current == null) throw new dq1("NOT_FOUND: No document to update: " + path, cq1.NOT_FOUND);
                MemoryStore.set(path, applyTransforms(current, fields));
            }
            return null;
        });
    }

    /** Updates a field, then more fields and values in pairs. */
    public Task update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(fields);
    }

    /** The fields written over current, with FieldValue transforms applied. */
    static Map<String, Object> applyTransforms(Map<String, Object> current, Map<?, ?> fields) {
        for (Map.Entry<?, ?> entry : fields.entrySet()) {
            String field = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof bo1) value = ((bo1) value).apply(current.get(field));
            current.put(field, value instanceof Integer ? Long.valueOf((Integer) value) : value);
        }
        return current;
    }
}
