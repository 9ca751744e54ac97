/*
 * Reacts to a failed Google Play services task on the scanner screen, choosing the reaction by the
 * code given at construction so that one class serves several failure points. Depending on the
 * code, it writes a message to usedText, shows a toast, clears codeInput or resets the redeem
 * button. The exception itself is never inspected.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.ScannerActivity;

public final class ScannerFailureListener implements OnFailureListener {

    public final int code;
    public final ScannerActivity activity;


    public ScannerFailureListener(ScannerActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }


    @Override
    public final void onFailure(Exception e) {

        // Codes 0 to 5 each return early. Any other code, for example 6, falls through to the
        // generic toast and button reset below.
        switch (code) {

            case 0:
                activity.usedText.setText("Error: Failed to retrieve user details");
                return;

            case 1:
                Toast.makeText(activity.getApplicationContext(), "Error redeeming voucher", Toast.LENGTH_SHORT).show();
                // Clearing the input after a failed redemption leaves the field empty for the next
                // code.
                activity.codeInput.setText("");
                return;

            case 2:
                Toast.makeText(activity.getApplicationContext(), "Something went wrong, try again later", Toast.LENGTH_SHORT).show();
                return;

            case 3:
                Toast.makeText(activity.getApplicationContext(), "Error retrieving voucher value", Toast.LENGTH_SHORT).show();
                activity.resetRedeemButton();
                return;

            case 4:
                Toast.makeText(activity.getApplicationContext(), "Failed to retrieve user data", Toast.LENGTH_SHORT).show();
                activity.resetRedeemButton();
                return;

            case 5:
                activity.usedText.setText("Error redeeming voucher");
                return;
        }

        Toast.makeText(activity.getApplicationContext(), "Failed to redeem voucher", Toast.LENGTH_SHORT).show();
        activity.resetRedeemButton();
    }
}
