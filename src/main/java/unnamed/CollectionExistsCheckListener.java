/*
 * Handles the result of a query on a collection and then writes one document to it. If the query
 * succeeded and returned no documents, it first calls initCollection on the collection. It then
 * adds the stored map and attaches a success listener and a failure listener whose codes depend on
 * kind. A failed query only logs the error and writes nothing. Every branch follows this same
 * flow; they differ only in the listener codes.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

public final class CollectionExistsCheckListener implements OnCompleteListener {
    /**
     * Chooses the switch branch in onComplete and so the codes given to the listeners; any value
     * outside 0 to 5 takes the default branch.
     */
    public final int kind;
    /**
     * Field data added as one new document after a successful query.
     */
    public final Map values;
    /**
     * Collection that receives the new document, initialized first when the query found it empty.
     */
    public final CollectionReference database;

    public CollectionExistsCheckListener(CollectionReference collection, Map hashMap, int kind) {
        this.kind = kind;
        this.database = collection;
        this.values = hashMap;
    }

    /**
     * The task result is cast to QuerySnapshot, so the task must come from a query; any other
     * result type throws a ClassCastException.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                if (task.isSuccessful()) {
                    // An empty snapshot is treated as a missing collection. The add below follows
                    // without waiting on any result from initCollection.
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        this.database.initCollection();
                    }
                    CollectionReference db = this.database;
                    Task scores = db.add(this.values);
                    // This branch builds its listeners with codes 2 and 5; cases 1 to 5 repeat
                    // this step with their own code pairs.
                    OnSuccessListener2 successListener = new OnSuccessListener2(2);
                    scores.addOnSuccessListener(successListener).addOnFailureListener(new FailureLogger2(5));
                    return;
                }
                // On a failed query the map is never written; the exception is logged under the
                // ContentValues tag.
                Log.e("ContentValues", "Error checking if collection exists", task.getException());
                return;
            case 1:
                if (task.isSuccessful()) {
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        this.database.initCollection();
                    }
                    CollectionReference db2 = this.database;
                    Task scores2 = db2.add(this.values);
                    OnSuccessListener2 successListener2 = new OnSuccessListener2(5);
                    scores2.addOnSuccessListener(successListener2).addOnFailureListener(new FailureLogger2(9));
                    return;
                }
                Log.e("ContentValues", "Error checking if collection exists", task.getException());
                return;
            case 2:
                if (task.isSuccessful()) {
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        this.database.initCollection();
                    }
                    CollectionReference db3 = this.database;
                    Task scores3 = db3.add(this.values);
                    OnSuccessListener2 successListener3 = new OnSuccessListener2(8);
                    scores3.addOnSuccessListener(successListener3).addOnFailureListener(new FailureLogger2(14));
                    return;
                }
                Log.e("ContentValues", "Error checking if collection exists", task.getException());
                return;
            case 3:
                if (task.isSuccessful()) {
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        this.database.initCollection();
                    }
                    CollectionReference db4 = this.database;
                    Task scores4 = db4.add(this.values);
                    OnSuccessListener2 successListener4 = new OnSuccessListener2(11);
                    scores4.addOnSuccessListener(successListener4).addOnFailureListener(new FailureLogger2(16));
                    return;
                }
                Log.e("ContentValues", "Error checking if collection exists", task.getException());
                return;
            case 4:
                if (task.isSuccessful()) {
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        this.database.initCollection();
                    }
                    CollectionReference db5 = this.database;
                    Task scores5 = db5.add(this.values);
                    OnSuccessListener2 successListener5 = new OnSuccessListener2(14);
                    scores5.addOnSuccessListener(successListener5).addOnFailureListener(new FailureLogger2(21));
                    return;
                }
                Log.e("ContentValues", "Error checking if collection exists", task.getException());
                return;
            case 5:
                if (task.isSuccessful()) {
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        this.database.initCollection();
                    }
                    CollectionReference db6 = this.database;
                    Task scores6 = db6.add(this.values);
                    OnSuccessListener2 successListener6 = new OnSuccessListener2(17);
                    scores6.addOnSuccessListener(successListener6).addOnFailureListener(new FailureLogger2(25));
                    return;
                }
                Log.e("ContentValues", "Error checking if collection exists", task.getException());
                return;
            // Unlike cases 0 to 5, failures here go to a DefaultFailureListener instead of a
            // FailureLogger2.
            default:
                if (task.isSuccessful()) {
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        this.database.initCollection();
                    }
                    CollectionReference db7 = this.database;
                    Task scores7 = db7.add(this.values);
                    OnSuccessListener2 successListener7 = new OnSuccessListener2(20);
                    scores7.addOnSuccessListener(successListener7).addOnFailureListener(new DefaultFailureListener(1));
                    return;
                }
                Log.e("ContentValues", "Error checking if collection exists", task.getException());
                return;
        }
    }
}
