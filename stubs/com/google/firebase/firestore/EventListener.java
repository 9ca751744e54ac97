// Stand-in for Firestore's snapshot listener.
package com.google.firebase.firestore;

import unnamed.dq1;

public interface EventListener<T> {
    void onEvent(T value, dq1 error);
}
