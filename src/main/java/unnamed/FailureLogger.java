/*
 * Failure callback for Play services tasks that picks a log message from a code fixed at
 * construction. Codes 0 to 7 each have a case, and two of them, 2 and 7, log nothing. Every other
 * logging case writes to the "ContentValues" tag with the exception attached, so the stack trace
 * reaches logcat.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.ZantelActivity;

public final class FailureLogger implements OnFailureListener {
    /**
     * Selects the branch in onFailure. Values 0 to 7 match their own cases, and any other value,
     * negatives included, takes the default branch.
     */
    public final int errorCode;

    public FailureLogger(int i) {
        this.errorCode = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.errorCode) {
            case 0: {
                int i = VodacomActivity.DEFAULT_STATE;
                Log.e("ContentValues", "Failed to retrieve user purchase statistics for reward calculation", exc);
                break;
            }
            case 1: {
                int i = VodacomActivity.DEFAULT_STATE;
                Log.e("ContentValues", "Failed to reset total purchases", exc);
                break;
            }
            // Code 2 drops the failure without writing anything to the log.
            case 2: {
                int i = VodacomActivity.DEFAULT_STATE;
                break;
            }
            case 3: {
                int i = VodacomActivity.DEFAULT_STATE;
                Log.e("ContentValues", "Failed to retrieve user purchase statistics", exc);
                break;
            }
            case 4: {
                int i = ZantelActivity.zantelDefaultMode;
                Log.e("ContentValues", "Failed to retrieve user purchase statistics for reward calculation", exc);
                break;
            }
            case 5: {
                int i = ZantelActivity.zantelDefaultMode;
                Log.e("ContentValues", "Failed to create UserPurchaseStatistics document", exc);
                break;
            }
            case 6: {
                int i = ZantelActivity.zantelDefaultMode;
                Log.e("ContentValues", "Failed to reset total purchases", exc);
                break;
            }
            // Code 7 also drops the failure silently, just as code 2 does.
            case 7: {
                int i = ZantelActivity.zantelDefaultMode;
                break;
            }
            // Reached by codes above 7 and by negative codes. It logs the same message as code 3.
            default: {
                int i = ZantelActivity.zantelDefaultMode;
                Log.e("ContentValues", "Failed to retrieve user purchase statistics", exc);
                break;
            }
        }
    }
}
