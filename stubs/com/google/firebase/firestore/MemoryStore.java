// Stand-in for Firestore's server side: one in-memory document store for the whole process.
package com.google.firebase.firestore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FirestoreTimestamp;

/** Documents by path ("all_users/u1", "VouchersStock/Tigo/500/v1"); each change is told to the listeners. */
public final class MemoryStore {
    private static final TreeMap<String, Map<String, Object>> DOCUMENTS = new TreeMap<>();
    private static final List<Consumer<String>> LISTENERS = new CopyOnWriteArrayList<>();

    private MemoryStore() {
    }

    /** A copy of the document's fields, or null when it does not exist. */
    public static synchronized Map<String, Object> get(String path) {
        Map<String, Object> data = DOCUMENTS.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public static void set(String path, Map<String, Object> data) {
        synchronized (MemoryStore.class) {
            DOCUMENTS.put(path, new LinkedHashMap<>(data));
        }
        changed(path);
    }

    /** Writes the given fields over the stored ones, creating the document when needed. */
    public static void merge(String path, Map<String, Object> data) {
        synchronized (MemoryStore.class) {
            DOCUMENTS.computeIfAbsent(path, key -> new LinkedHashMap<>()).putAll(data);
        }
        changed(path);
    }

    public static void delete(String path) {
        synchronized (MemoryStore.class) {
            DOCUMENTS.remove(path);
        }
        changed(path);
    }

    /** The ids of the documents directly under a collection path, in id order. */
    public static synchronized List<String> documentIds(String collectionPath) {
        String prefix = collectionPath + "/";
        List<String> ids = new ArrayList<>();
        for (String path : DOCUMENTS.tailMap(prefix).keySet()) {
            if (!path.startsWith(prefix)) break;
            String rest = path.substring(prefix.length());
            if (rest.indexOf('/') < 0) ids.add(rest);
        }
        return ids;
    }

    public static synchronized void clear() {
        DOCUMENTS.clear();
    }

    /** Told the path of each document written or deleted. */
    public static void addListener(Consumer<String> listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Consumer<String> listener) {
        LISTENERS.remove(listener);
    }

    /** Fills the store from a JSON object whose keys are document paths and whose values are the fields. */
    public static void loadSeed(File file) throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (Iterator<String> keys = seed.keys(); keys.hasNext(); ) {
            String path = keys.next();
            set(path, toMap(seed.getJSONObject(path)));
        }
    }

    static Map<String, Object> toMap(JSONObject object) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws Exception {
        // {"_seconds": s, "_nanoseconds": n} is a timestamp, as the Admin SDK writes one in JSON.
        if (value instanceof JSONObject && ((JSONObject) value).length() == 2 && ((JSONObject) value).has("_seconds") && ((JSONObject) value).has("_nanoseconds")) {
            JSONObject time = (JSONObject) value;
            return new FirestoreTimestamp(time.getLong("_seconds"), time.getInt("_nanoseconds"));
        }
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        if (value instanceof Integer) return ((Integer) value).longValue();
        return value == JSONObject.NULL ? null : value;
    }

    private static void changed(String path) {
        for (Consumer<String> listener : LISTENERS) listener.accept(path);
    }
}
