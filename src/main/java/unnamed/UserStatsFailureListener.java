/*
 * Handles a failed update of a user's purchase statistics document in Firestore. When the failure
 * is a dq1 whose code is NOT_FOUND, the document is created with starting values. Any other
 * failure is logged. All modes run the same logic and differ only in which success and failure
 * listeners are attached to the create task.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentReference;

import java.util.HashMap;

public final class UserStatsFailureListener implements OnFailureListener {
    /**
     * The document that failed to update, which is also the target of the create.
     */
    public final DocumentReference firestore;
    public final String userName;
    /**
     * Fixed at construction; it selects only the listener instances used below, while the data
     * written is the same in every mode.
     */
    public final int mode;

    public UserStatsFailureListener(String userName, DocumentReference firestore, int mode) {
        this.mode = mode;
        this.userName = userName;
        this.firestore = firestore;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Modes 0 to 5 have their own case, and any other value uses the default branch.
        switch (mode) {
            case 0:
                // Creates the document only for a dq1 with code NOT_FOUND; a null exception,
                // another exception type or another code is only logged.
                if (!(exception instanceof dq1 firestoreException) || firestoreException.b != cq1.NOT_FOUND) {
                    Log.e("ContentValues", "Failed to update user purchase statistics", exception);
                } else {
                    // Document doesn't exist, so we create it with the initial values
                    HashMap initialStats = new HashMap();
                    // The starting total of 100 and the user name are the only two fields written.
                    initialStats.put("totalPurchases", 100);
                    initialStats.put("userName", userName);
                    // set without merge options writes the whole document, so only these two
                    // fields end up in it.
                    firestore.set(initialStats)
                            .addOnSuccessListener(new ResultLogger(0))
                            .addOnFailureListener(new FailureLogger2(4));
                }
                break;
            case 1:
                // Same as mode 0, but with ResultLogger 3 and FailureLogger2 8.
                if (!(exception instanceof dq1 firestoreException) || firestoreException.b != cq1.NOT_FOUND) {
                    Log.e("ContentValues", "Failed to update user purchase statistics", exception);
                } else {
                    // Document doesn't exist, so we create it with the initial values
                    HashMap initialStats = new HashMap();
                    initialStats.put("totalPurchases", 100);
                    initialStats.put("userName", userName);
                    firestore.set(initialStats)
                            .addOnSuccessListener(new ResultLogger(3))
                            .addOnFailureListener(new FailureLogger2(8));
                }
                break;
            case 2:
                // Same again, with ResultLogger 6 and FailureLogger2 13.
                if (!(exception instanceof dq1 firestoreException) || firestoreException.b != cq1.NOT_FOUND) {
                    Log.e("ContentValues", "Failed to update user purchase statistics", exception);
                } else {
                    // Document doesn't exist, so we create it with the initial values
                    HashMap initialStats = new HashMap();
                    initialStats.put("totalPurchases", 100);
                    initialStats.put("userName", userName);
                    firestore.set(initialStats)
                            .addOnSuccessListener(new ResultLogger(6))
                            .addOnFailureListener(new FailureLogger2(13));
                }
                break;
            case 3:
                // Same again, with ResultLogger 9 and FailureLogger2 15.
                if (!(exception instanceof dq1 firestoreException) || firestoreException.b != cq1.NOT_FOUND) {
                    Log.e("ContentValues", "Failed to update user purchase statistics", exception);
                } else {
                    // Document doesn't exist, so we create it with the initial values
                    HashMap initialStats = new HashMap();
                    initialStats.put("totalPurchases", 100);
                    initialStats.put("userName", userName);
                    firestore.set(initialStats)
                            .addOnSuccessListener(new ResultLogger(9))
                            .addOnFailureListener(new FailureLogger2(15));
                }
                break;
            case 4:
                // Same again, with ResultLogger 12 and FailureLogger2 20.
                if (!(exception instanceof dq1 firestoreException) || firestoreException.b != cq1.NOT_FOUND) {
                    Log.e("ContentValues", "Failed to update user purchase statistics", exception);
                } else {
                    // Document doesn't exist, so we create it with the initial values
                    HashMap initialStats = new HashMap();
                    initialStats.put("totalPurchases", 100);
                    initialStats.put("userName", userName);
                    firestore.set(initialStats)
                            .addOnSuccessListener(new ResultLogger(12))
                            .addOnFailureListener(new FailureLogger2(20));
                }
                break;
            case 5:
                // Same again, with ResultLogger 15 and FailureLogger2 24.
                if (!(exception instanceof dq1 firestoreException) || firestoreException.b != cq1.NOT_FOUND) {
                    Log.e("ContentValues", "Failed to update user purchase statistics", exception);
                } else {
                    // Document doesn't exist, so we create it with the initial values
                    HashMap initialStats = new HashMap();
                    initialStats.put("totalPurchases", 100);
                    initialStats.put("userName", userName);
                    firestore.set(initialStats)
                            .addOnSuccessListener(new ResultLogger(15))
                            .addOnFailureListener(new FailureLogger2(24));
                }
                break;
            default:
                // This branch takes every mode outside 0 to 5, including negative values.
                if (!(exception instanceof dq1 firestoreException) || firestoreException.b != cq1.NOT_FOUND) {
                    Log.e("ContentValues", "Failed to update user purchase statistics", exception);
                } else {
                    // Document doesn't exist, so we create it with the initial values
                    HashMap initialStats = new HashMap();
                    initialStats.put("totalPurchases", 100);
                    initialStats.put("userName", userName);
                    // Unlike the other cases, this one attaches DefaultFailureListener rather than
                    // FailureLogger2.
                    firestore.set(initialStats)
                            .addOnSuccessListener(new ResultLogger(18))
                            .addOnFailureListener(new DefaultFailureListener(0));
                }
                break;
        }
    }
}
