/*
 * Turns a failed Google Play services task into a short toast chosen by the kind given at
 * construction. Only kind 0 also logs the exception, under the "ContentValues" tag, so it is the
 * only case that leaves a stack trace in logcat.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/** kind 0: the balance could not be read; 1: a voucher could not be marked; 2: the purchase failed. */
public class StockFailureListener implements OnFailureListener {
    public final Context activity;
    public final int kind;

    public StockFailureListener(Context activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // Any kind other than 0 or 1 falls through to the purchase-failed message, so a new
        // failure kind needs its own case placed before default.
        switch (this.kind) {
            case 0:
                Log.e("ContentValues", "Error fetching document from Firestore", e);
                Toast.makeText(activity, "Error retrieving main balance", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity, "Something went wrong, updating voucher", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity, "Purchase failed, please try again", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
