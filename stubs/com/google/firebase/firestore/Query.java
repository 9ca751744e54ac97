// Stand-in for Firestore's query: filters, orders and limits the documents of one collection of the in-memory store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import unnamed.FirestoreTimestamp;
import unnamed.ListenerOptions;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    public final FirebaseFirestore firestore;
    /** The collection path, e.g. "VouchersStock/Tigo/500". */
    public final String path;
    /** Each filter is {field, value}: the field must equal the value. */
    public final List<Object[]> filters;
    /** Each order is {field, descending}. */
    public final List<Object[]> orders;
    /** At most this many documents; -1 for no limit. */
    public final long limit;

    public Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    private Query with(List<Object[]> filters, List<Object[]> orders, long limit) {
        return new Query(firestore, path, filters, orders, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return with(more, orders, limit);
    }

    public Query orderBy(String field, Query.Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction == Query.Direction.DESCENDING});
        return with(filters, more, limit);
    }

    public Query limit(long limit) {
        // Any number is accepted: 0 gives no documents and a negative one gives no limit, whereas
        // Firestore's limit throws unless the limit is positive.
        return with(filters, orders, limit);
    }

    /** Runs the query over the store now. */
    public QuerySnapshot run() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (String id : MemoryStore.documentIds(path)) {
            String documentPath = path + "/" + id;
            Map<String, Object> data = MemoryStore.get(documentPath);
            if (data == null) continue;
            boolean matches = true;
            for (Object[] filter : filters) {
                // A missing field reads as null, so whereEqualTo(field, null) also matches
                // documents that lack the field; Firestore matches only fields stored as null.
                if (!valuesEqual(data.get((String) filter[0]), filter[1])) {
                    matches = false;
                    break;
                }
            }
            if (matches) documents.add(new QueryDocumentSnapshot(firestore, documentPath, data));
        }
        if (!orders.isEmpty()) {
            // Like Firestore, a document without an ordered field is left out.
            documents.removeIf(document -> {
                for (Object[] order : orders) {
                    if (!document.data.containsKey((String) order[0])) return true;
                }
                return false;
            });
            Collections.sort(documents, (left, right) -> {
                for (Object[] order : orders) {
                    String field = (String) order[0];
                    int result = compareValues(left.data.get(field), right.data.get(field));
                    if (result != 0) return (Boolean) order[1] ? -result : result;
                }
                return 0;
            });
        }
        if (limit >= 0 && documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        return new QuerySnapshot(this, documents);
    }

    public Task get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(run()));
        return source.getTask();
    }

    /** Tells the listener the query's result now and again after each write to the collection. */
    public ListenerRegistration addSnapshotListener(Executor executor, ListenerOptions options, EventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Runnable deliver = () -> {
            QuerySnapshot snapshot = run();
            executor.execute(() -> listener.onEvent(snapshot, null));
        };
        // Every write directly in the collection reruns and delivers the query, even when its
        // result is unchanged; Firestore raises a snapshot only when the result changes.
        Consumer<String> watcher = changed -> {
            int slash = changed.lastIndexOf('/');
            if (slash > 0 && changed.substring(0, slash).equals(path)) main.post(deliver);
        };
        MemoryStore.addListener(watcher);
        main.post(deliver);
        return () -> {
            MemoryStore.removeListener(watcher);
            main.removeCallbacks(deliver);
        };
    }

    static boolean valuesEqual(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return ((Number) left).doubleValue() == ((Number) right).doubleValue();
        }
        return Objects.equals(left, right);
    }

    /** Firestore's order of values: null, booleans, numbers, timestamps, strings, then the rest. */
    static int compareValues(Object left, Object right) {
        int leftRank = rank(left);
        int rightRank = rank(right);
        if (leftRank != rightRank) return Integer.compare(leftRank, rightRank);
        switch (leftRank) {
            case 1:
                return Boolean.compare((Boolean) left, (Boolean) right);
            case 2:
                return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
            case 3:
                return ((FirestoreTimestamp) left).compareTo((FirestoreTimestamp) right);
            case 4:
                return ((String) left).compareTo((String) right);
            default:
                // Lists, maps and other types compare equal here and keep their id order, while
                // Firestore orders them by type and value.
                return 0;
        }
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof FirestoreTimestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }
}
