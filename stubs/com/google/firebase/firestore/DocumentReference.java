// Stand-in for Firestore's document reference.
package com.google.firebase.firestore;

import unnamed.UserStatisticsDocument;

public class DocumentReference extends UserStatisticsDocument {
    public DocumentReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
