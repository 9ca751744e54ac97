/*
 * One failure listener class handles errors from several voucher tasks, and the index set at
 * construction picks the message and any follow-up. Indexes 0 and 1 write into the activity's
 * voucherUsedText, and every other index shows a toast. Indexes 2 and 7 and the default branch
 * also set topUpInProgress back to false.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.VoucherActivity;

public final class VoucherFailureListener implements OnFailureListener {
    public final int index;
    public final VoucherActivity activity;

    public VoucherFailureListener(VoucherActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        int index = this.index;
        VoucherActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.voucherUsedText.setText("Error redeeming voucher");
                return;
            case 1:
                activity.voucherUsedText.setText("Error: Failed to retrieve user details");
                return;
            case 2: {
                int defaultState = VoucherActivity.DEFAULT_STATE;
                // Duration 0 is Toast.LENGTH_SHORT; case 4 uses 1, which is LENGTH_LONG.
                Toast.makeText(activity.getApplicationContext(), "Failed to redeem voucher", 0).show();
                // Clearing the flag here means a failed redemption does not leave the activity
                // marked as in progress.
                activity.topUpInProgress = false;
                return;
            }
            case 3: {
                int defaultState = VoucherActivity.DEFAULT_STATE;
                Toast.makeText(activity.getApplicationContext(), "Error redeeming voucher", 0).show();
                return;
            }
            case 4: {
                int defaultState = VoucherActivity.DEFAULT_STATE;
                // Only this case includes the exception's message, and only this one passes the
                // activity itself rather than the application context.
                Toast.makeText(activity, "Error storing transaction: " + e.getMessage(), 1).show();
                return;
            }
            case 5: {
                int defaultState = VoucherActivity.DEFAULT_STATE;
                Toast.makeText(activity.getApplicationContext(), "Failed to update, try again later", 0).show();
                return;
            }
            case 6: {
                int defaultState = VoucherActivity.DEFAULT_STATE;
                Toast.makeText(activity.getApplicationContext(), "Failed to fetch voucher details", 0).show();
                // After the toast, scheduleShakeReset runs on the activity; this case does not
                // touch topUpInProgress.
                activity.scheduleShakeReset();
                return;
            }
            case 7: {
                int defaultState = VoucherActivity.DEFAULT_STATE;
                Toast.makeText(activity.getApplicationContext(), "Error retrieving voucher value", 0).show();
                activity.topUpInProgress = false;
                return;
            }
            // Any index above 7 or below 0 lands here.
            default: {
                int defaultState = VoucherActivity.DEFAULT_STATE;
                Toast.makeText(activity.getApplicationContext(), "Failed to retrieve user data", 0).show();
                activity.topUpInProgress = false;
            }
        }
    }
}
