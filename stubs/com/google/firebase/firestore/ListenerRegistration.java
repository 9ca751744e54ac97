// Stand-in for Firestore's handle on a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener's snapshots. */
    void remove();
}
