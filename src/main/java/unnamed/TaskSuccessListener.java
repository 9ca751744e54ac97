/*
 * Shows the result of the receiver lookup on the transfer screen: the first match's name, or a
 * not-found label.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

import tellalin.malipo.activities.AmountTransfer;

/** kind 1: the receiver looked up by the typed number; the name is shown, or that nobody has it. */
public final class TaskSuccessListener implements OnSuccessListener {
    public final TextWatcherHost watcher;
    public final int kind;

    public TaskSuccessListener(TextWatcherHost watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        QuerySnapshot snapshot = (QuerySnapshot) result;
        // The watcher's owner must be an AmountTransfer; any other owner throws ClassCastException
        // here.
        AmountTransfer activity = (AmountTransfer) watcher.owner;
        if (snapshot.isEmpty()) {
            activity.receiverNameText.setText("Receiver not found");
            return;
        }
        // Only the first matching document counts. A match without a name field shows an empty
        // label, not "Receiver not found".
        String name = snapshot.getDocuments().get(0).getString("name");
        activity.receiverNameText.setText(name == null ? "" : name);
    }
}
