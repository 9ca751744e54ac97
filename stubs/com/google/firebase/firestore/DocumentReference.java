// Stand-in for Firestore's document reference.
package com.google.firebase.firestore;

import unnamed.g71;

public class DocumentReference extends g71 {
    public DocumentReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
