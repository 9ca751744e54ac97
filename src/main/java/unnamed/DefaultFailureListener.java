package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed statistics write under "ContentValues": 0 creating a user's statistics, 1 adding a score. */
public final class DefaultFailureListener implements OnFailureListener {
    public final int kind;

    public DefaultFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (this.kind == 0) {
            Log.e("ContentValues", "Failed to create user purchase statistics", exc);
        } else {
            Log.e("ContentValues", "Failed to add document", exc);
        }
    }
}
