/*
 * Logs a failed receiver lookup on the transfer screen and blanks the receiver name, so a name
 * from an earlier lookup does not stay on screen.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.AmountTransfer;

/** kind 0: the receiver lookup failed, so no name is shown. */
public final class TaskFailureListener implements OnFailureListener {
    public final TextWatcherHost watcher;
    public final int kind;

    public TaskFailureListener(TextWatcherHost watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ContentValues", "Error looking up receiver", e);
        ((AmountTransfer) watcher.owner).receiverNameText.setText("");
    }
}
