// Stand-in for Firestore's field value sentinels, applied when a document is written.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.FirestoreTimestamp;
import unnamed.bo1;

public class FieldValue extends bo1 {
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

    public static FieldValue serverTimestamp() {
        return new FieldValue(1, null, null);
    }

    /** The field's value after this transform is applied to its current value. */
    @Override
    public Object apply(Object current) {
        switch (kind) {
            case 0:
                if (current instanceof Double || current instanceof Float) {
                    return ((Number) current).doubleValue() + amount.longValue();
                }
                return (current instanceof Number ? ((Number) current).longValue() : 0L) + amount.longValue();
            case 1:
                // Uses the device clock when the write is applied, where Firestore sets the
                // server's time.
                return new FirestoreTimestamp(new Date());
            default:
                List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object element : elements) {
                    if (!list.contains(element)) list.add(element);
                }
                return list;
        }
    }
}
