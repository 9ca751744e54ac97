/*
 * Logs a failed background task together with its exception under one shared tag, picking the
 * message from the kind fixed at construction. Several kinds share one message. Kind 1 is the only
 * case that does more than log: it first clears the shared sign-in flag.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** kind names the Firestore or sign-in step whose failure is logged under "ContentValues". */
public final class FailureListener implements OnFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 1:
                // The custom-token sign-in may be tried again later.
                SessionRecovery.firebaseSignInStarted.set(false);
                Log.e("ContentValues", "Firebase sign-in with the session token failed", exc);
                return;
            case 3:
            case 15:
                Log.e("ContentValues", "Failed to send message", exc);
                return;
            case 4:
            case 11:
            case 13:
            case 16:
            case 19:
            case 25:
            case 27:
                // Seven kinds map to this one message, so the message alone does not show which
                // step failed; the stack trace that Log.e prints with the exception does.
                Log.e("ContentValues", "Failed to retrieve user purchase statistics", exc);
                return;
            case 6:
            case 12:
            case 18:
            case 26:
                Log.e("ContentValues", "Failed to reset total purchases", exc);
                return;
            case 7:
            case 14:
            case 20:
            case 21:
            case 22:
            case 28:
                Log.e("ContentValues", "Failed to send notification message", exc);
                return;
            case 9:
                Log.e("ContentValues", "Failed to create group", exc);
                return;
            case 23:
                Log.e("ContentValues", "Failed to update withdrawal", exc);
                return;
            // Any kind not listed above falls through to here and is logged as a failed
            // transaction save. That includes 0, 2, 5, 8, 10, 17 and 24, and any negative or
            // larger value.
            default:
                Log.e("ContentValues", "Failed to save transaction", exc);
                return;
        }
    }
}
