// Stand-in for Firestore's query.
package com.google.firebase.firestore;

import java.util.List;

import unnamed.FirestoreQuery;

public class Query extends FirestoreQuery {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    public Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<Object[]> orders, long limit) {
        super(firestore, path, filters, orders, limit);
    }
}
