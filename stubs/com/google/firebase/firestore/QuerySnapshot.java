// Stand-in for Firestore's query snapshot: the documents a query found.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.SnapshotIterator;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    public final Query query;
    public final List<QueryDocumentSnapshot> documents;

    public QuerySnapshot(Query query, List<QueryDocumentSnapshot> documents) {
        this.query = query;
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    /**
     * Firestore returns List<DocumentSnapshot>; this stub's list is typed QueryDocumentSnapshot.
     */
    public List<QueryDocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return new SnapshotIterator(documents.iterator());
    }
}
