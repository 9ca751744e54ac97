// Stand-in for Firestore's field value sentinels, applied when a document is written.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.FirestoreTimestamp;
import unnamed.bo1;

public class FieldValue extends bo1 {
    /** Marks a field to be removed by the write. */
    public static final Object DELETE = new Object();

    private final int kind;
    private final Number amount;
    public final List<Object> elements;

    protected FieldValue(int kind, Number amount, List<Object> elements) {
        this.kind = kind;
        this.amount = amount;
        this.elements = elements;
    }

    public static FieldValue increment(long amount) {
        return new FieldValue(0, amount, null);
    }

    public static FieldValue increment(double amount) {
        return new FieldValue(0, amount, null);
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(1, null, null);
    }

    public static FieldValue delete() {
        return new FieldValue(2, null, null);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(3, null, java.util.Arrays.asList(elements));
    }

    /** The field's value after this transform is applied to its current value. */
    @Override
    public Object apply(Object current) {
        switch (kind) {
            case 0:
                if (amount instanceof Double || current instanceof Double || current instanceof Float) {
                    double base = current instanceof Number ? ((Number) current).doubleValue() : 0;
                    return base + amount.doubleValue();
                }
                return (current instanceof Number ? ((Number) current).longValue() : 0L) + amount.longValue();
            case 1:
                return new FirestoreTimestamp(new Date());
            case 2:
                return DELETE;
            default:
                List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object element : elements) {
                    if (!list.contains(element)) list.add(element);
                }
                return list;
        }
    }
}
