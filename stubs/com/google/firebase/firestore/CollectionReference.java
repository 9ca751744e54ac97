// Stand-in for Firestore's collection reference: makes document references and adds documents.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {
    public CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path + "/" + id);
    }

    /** Writes the data as a new document with a generated id; the task's result is its reference. */
    public Task add(Map<?, ?> data) {
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        TaskCompletionSource<DocumentReference> source = new TaskCompletionSource<>();
        document.set(data).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                source.setResult(document);
            } else {
                source.setException(task.getException());
            }
        });
        return source.getTask();
    }

    /** Writes an object's public fields as a new document, as Firestore maps a plain object. */
    public Task add(Object pojo) {
        java.util.HashMap<String, Object> data = new java.util.HashMap<>();
        for (java.lang.reflect.Field field : pojo.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
            try {
                data.put(field.getName(), field.get(pojo));
            } catch (IllegalAccessException ignored) {
            }
        }
        return add(data);
    }

    /** Nothing to do: a collection exists once a document is added to it. */
    public void initCollection() {
    }
}
