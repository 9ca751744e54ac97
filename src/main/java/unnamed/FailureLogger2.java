/*
 * Logs a failed task with one of a few fixed messages, where the int given at construction picks
 * the tag, log level and text. Each call makes exactly one log call and returns; nothing is
 * rethrown or retried.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger2 implements OnFailureListener {
    /**
     * Fixed per instance; values 0 to 28 are matched explicitly and any other value, negatives
     * included, falls to the default case.
     */
    public final int logType;

    public FailureLogger2(int i) {
        this.logType = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Several codes share a message: document fetch errors (0, 10, 17, 26, 27),
        // purchase-statistics failures (4, 8, 13, 15, 20, 24) and voucher-history failures (5, 9,
        // 14, 16, 21, 25) log at error level, while user-document lookups (2, 6, 11, 18, 22, 28)
        // and reward failures (3, 7, 12, 19, 23 and default) log at debug level.
        switch (this.logType) {
            case 0:
                Log.e("ContentValues", "Error fetching document from Firestore", exc);
                return;
            case 1:
                // The only case with its own tag that omits the throwable: just the exception
                // message is appended, so a null message shows as the text null and no stack trace
                // is logged.
                Log.e("ChatActivity", "Error sending message: " + exc.getMessage());
                return;
            case 2:
                Log.d("ContentValues", "Failed to retrieve user document from Firestore", exc);
                return;
            case 3:
                Log.d("ContentValues", "Reward failed", exc);
                return;
            case 4:
                Log.e("ContentValues", "Failed to create UserPurchaseStatistics document", exc);
                return;
            case 5:
                Log.e("ContentValues", "Failed to add voucher to user history", exc);
                return;
            case 6:
                Log.d("ContentValues", "Failed to retrieve user document from Firestore", exc);
                return;
            case 7:
                Log.d("ContentValues", "Reward failed", exc);
                return;
            case 8:
                Log.e("ContentValues", "Failed to create UserPurchaseStatistics document", exc);
                return;
            case 9:
                Log.e("ContentValues", "Failed to add voucher to user history", exc);
                return;
            case 10:
                Log.e("ContentValues", "Error fetching document from Firestore", exc);
                return;
            case 11:
                Log.d("ContentValues", "Failed to retrieve user document from Firestore", exc);
                return;
            case 12:
                Log.d("ContentValues", "Reward failed", exc);
                return;
            case 13:
                Log.e("ContentValues", "Failed to create UserPurchaseStatistics document", exc);
                return;
            case 14:
                Log.e("ContentValues", "Failed to add voucher to user history", exc);
                return;
            case 15:
                Log.e("ContentValues", "Failed to create UserPurchaseStatistics document", exc);
                return;
            case 16:
                Log.e("ContentValues", "Failed to add voucher to user history", exc);
                return;
            case 17:
                Log.e("ContentValues", "Error fetching document from Firestore", exc);
                return;
            case 18:
                Log.d("ContentValues", "Failed to retrieve user document from Firestore", exc);
                return;
            case 19:
                Log.d("ContentValues", "Reward failed", exc);
                return;
            case 20:
                Log.e("ContentValues", "Failed to create UserPurchaseStatistics document", exc);
                return;
            case 21:
                Log.e("ContentValues", "Failed to add voucher to user history", exc);
                return;
            case 22:
                Log.d("ContentValues", "Failed to retrieve user document from Firestore", exc);
                return;
            case 23:
                Log.d("ContentValues", "Reward failed", exc);
                return;
            case 24:
                Log.e("ContentValues", "Failed to create UserPurchaseStatistics document", exc);
                return;
            case 25:
                Log.e("ContentValues", "Failed to add voucher to user history", exc);
                return;
            case 26:
                Log.e("ContentValues", "Error fetching document from Firestore", exc);
                return;
            case 27:
                Log.e("ContentValues", "Error fetching document from Firestore", exc);
                return;
            case 28:
                Log.d("ContentValues", "Failed to retrieve user document from Firestore", exc);
                return;
            // Catches every code above 28 and every negative code, e.g. 29 or -1 logs Reward
            // failed at debug level.
            default:
                Log.d("ContentValues", "Reward failed", exc);
                return;
        }
    }
}
