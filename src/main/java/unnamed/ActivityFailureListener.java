package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.TransactionsActivity;

/** The withdrawal's transaction-history entry could not be written. */
public final class ActivityFailureListener implements OnFailureListener {
    public final TransactionsActivity activity;
    public final int kind;

    public ActivityFailureListener(TransactionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ContentValues", "Error adding transaction history", e);
    }
}
