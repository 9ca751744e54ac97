/*
 * Shows a toast when a task fails, with the message chosen by the mode given at construction.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.ZantelActivity;

public final class PurchaseFailureListener implements OnFailureListener
{
    public final int mode;
    public final ZantelActivity activity;
    
    public PurchaseFailureListener(ZantelActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(Exception e) {
        ZantelActivity host = this.activity;
        // Mode 0 shows the exception message in a long toast (duration 1 is LENGTH_LONG), and a
        // null message prints as "null". Mode 1 shows a short toast about user details, and any
        // other mode a short purchase-failed toast.
        switch (this.mode) {
            default:
                int defaultMode = ZantelActivity.zantelDefaultMode;
                Toast.makeText(host, "Purchase failed. Please try again later.", 0).show();
                break;
            case 1:
                defaultMode = ZantelActivity.zantelDefaultMode;
                Toast.makeText(host, "Failed to retrieve user details. Please try again.", 0).show();
                break;
            case 0:
                defaultMode = ZantelActivity.zantelDefaultMode;
                Toast.makeText(host, "Error storing transaction: " + e.getMessage(), 1).show();
                break;
        }
    }
}
