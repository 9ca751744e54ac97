/*
 * Takes the result of a profile read as a Firestore DocumentSnapshot and copies its name and
 * titi4tatiNumber fields into the activity's userSession map under the same keys. A document that
 * does not exist is only logged. A field that is absent or null is skipped, so any value the
 * session already held for that key stays.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.WakalaActivity;

/** kind 0: the agent's profile document; its name and number are kept in the session. */
public final class WakalaSuccessListener implements OnSuccessListener {
    public final WakalaActivity activity;
    public final int kind;

    public WakalaSuccessListener(WakalaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast needs the task this listener is attached to to yield a DocumentSnapshot; any
        // other result type throws ClassCastException.
        DocumentSnapshot document = (DocumentSnapshot) result;
        if (!document.exists()) {
            Log.e("ContentValues", "User document does not exist");
            return;
        }
        String name = document.getString("name");
        String number = document.getString("titi4tatiNumber");
        if (name != null) activity.userSession.put("name", name);
        if (number != null) activity.userSession.put("titi4tatiNumber", number);
    }
}
