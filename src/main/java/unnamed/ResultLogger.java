/*
 * Task success listener that only writes a debug log under the tag "ContentValues". The kind given
 * at construction picks one of three fixed messages, and the result object is ignored.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultLogger implements OnSuccessListener {
    /**
     * Chooses which message is logged; it is fixed for the life of the listener.
     */
    public final int kind;

    public ResultLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object object) {
        // For kinds 0 to 19 the message follows kind % 3: 0 means the statistics document was
        // created, 1 that the statistics were updated, and 2 that a voucher was added to history.
        // For example, kind 7 gives 7 % 3 = 1, so it logs the statistics-updated message.
        switch (this.kind) {
            case 0:
                // Every case uses the literal tag "ContentValues", so filtering logcat by that tag
                // shows all three messages.
                Log.d("ContentValues", "UserPurchaseStatistics document created and initialized successfully");
                break;
            case 1:
                Log.d("ContentValues", "User purchase statistics updated successfully");
                break;
            case 2:
                Log.d("ContentValues", "Voucher added to user history successfully");
                break;
            case 3:
                Log.d("ContentValues", "UserPurchaseStatistics document created and initialized successfully");
                break;
            case 4:
                Log.d("ContentValues", "User purchase statistics updated successfully");
                break;
            case 5:
                Log.d("ContentValues", "Voucher added to user history successfully");
                break;
            case 6:
                Log.d("ContentValues", "UserPurchaseStatistics document created and initialized successfully");
                break;
            case 7:
                Log.d("ContentValues", "User purchase statistics updated successfully");
                break;
            case 8:
                Log.d("ContentValues", "Voucher added to user history successfully");
                break;
            case 9:
                Log.d("ContentValues", "UserPurchaseStatistics document created and initialized successfully");
                break;
            case 10:
                Log.d("ContentValues", "User purchase statistics updated successfully");
                break;
            case 11:
                Log.d("ContentValues", "Voucher added to user history successfully");
                break;
            case 12:
                Log.d("ContentValues", "UserPurchaseStatistics document created and initialized successfully");
                break;
            case 13:
                Log.d("ContentValues", "User purchase statistics updated successfully");
                break;
            case 14:
                Log.d("ContentValues", "Voucher added to user history successfully");
                break;
            case 15:
                Log.d("ContentValues", "UserPurchaseStatistics document created and initialized successfully");
                break;
            case 16:
                Log.d("ContentValues", "User purchase statistics updated successfully");
                break;
            case 17:
                Log.d("ContentValues", "Voucher added to user history successfully");
                break;
            case 18:
                Log.d("ContentValues", "UserPurchaseStatistics document created and initialized successfully");
                break;
            case 19:
                Log.d("ContentValues", "User purchase statistics updated successfully");
                break;
            // Any other kind, including negatives and 20 and above, logs the voucher message. For
            // example, kind 21 logs it even though 21 % 3 is 0.
            default:
                Log.d("ContentValues", "Voucher added to user history successfully");
                break;
        }
    }
}
