package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public abstract class PurchaseResetListener implements OnSuccessListener {
    public final String userId;
    public final int kind;

    public PurchaseResetListener(String userId, int kind) {
        this.userId = userId;
        this.kind = kind;
    }

    // Reads the user's reward progress again and shows it on the screen.
    public abstract void reload(String userId);

    @Override
    public final void onSuccess(Object result) {
        Log.d("ContentValues", "Total purchases reset");
        reload(userId);
    }
}
