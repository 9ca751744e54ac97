/*
 * Reports a failed read of the agent's profile. The exception goes to the log under the
 * "ContentValues" tag, and a short toast on the activity tells the user.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.WakalaActivity;

/** kind 1: the agent's profile could not be read. */
public final class WakalaFailureListener implements OnFailureListener {
    public final WakalaActivity activity;
    public final int kind;

    public WakalaFailureListener(WakalaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // Both steps run on each failure. Nothing is retried, and no field of the activity or its
        // session is touched.
        Log.e("ContentValues", "Error fetching user profile", e);
        Toast.makeText(activity, "Failed to load user profile", Toast.LENGTH_SHORT).show();
    }
}
