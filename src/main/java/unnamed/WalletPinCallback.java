/*
 * Handles responses for the wallet PIN screen: mode 0 treats the reply as a PIN status check, and
 * any other mode as the completion of a create, change or reset. A completion reports success and
 * sets the result. When a session token exists it also queues a fresh status check with a mode-0
 * callback, and in every case it finishes the activity.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.WalletPinActivity;

public final class WalletPinCallback implements ResponseCallback {
    public final int mode;
    public final WalletPinActivity activity;

    public WalletPinCallback(WalletPinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject body) {
        WalletPinActivity activity = this.activity;
        switch (mode) {
            case 0:
                JSONObject data = body.optJSONObject("data");
                // A missing data object or flag reads as false. Because isSet is tested first, a
                // locked but unset PIN still shows NOT SET.
                boolean isSet = data != null && data.optBoolean("pinSet", false);
                boolean isLocked = data != null && data.optBoolean("pinLocked", false);
                activity.pinStatusText.setText(!isSet ? "Wallet PIN: NOT SET"
                        : isLocked ? "Wallet PIN: TEMPORARILY LOCKED"
                        : "Wallet PIN: ACTIVE");
                // Creating is offered only when no PIN is set, and changing and recovery only when
                // one is. A set PIN also moves the screen out of CREATE mode.
                activity.createModeButton.setEnabled(!isSet);
                activity.changeModeButton.setEnabled(isSet);
                activity.forgotModeButton.setEnabled(isSet);
                if (isSet && "CREATE".equals(activity.mode)) {
                    activity.setMode("CHANGE");
                }
                break;

            default:
                activity.setBusy(false);
                String message2 = "CREATE".equals(activity.mode) ? "Wallet PIN created successfully"
                        : "CHANGE".equals(activity.mode) ? "Wallet PIN changed successfully"
                        : "Wallet PIN reset successfully";
                Toast.makeText(activity, message2, Toast.LENGTH_LONG).show();
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1);
                if (TextUtils.isEmpty(activity.getSessionToken())) {
                    activity.pinStatusText.setText("Please sign in again.");
                } else {
                    String token = activity.getSessionToken();
                    WalletPinCallback statusCallback = new WalletPinCallback(activity, 0);
                    JSONObject request = ApiClient.buildRequest(token, statusCallback);
                    // A null request skips the status call, and the activity finishes either way.
                    if (request != null) {
                        ApiClient.invokeFunctionWithRetry("walletPinStatus", request, statusCallback, 8000, 25000);
                    }
                }
                activity.finish();
                break;
        }
    }

    @Override
    public final void onError(String msg) {
        // Status failures show the message in the status label. Operation failures clear the busy
        // state and show the message as a toast.
        switch (mode) {
            case 0:
                activity.pinStatusText.setText(msg);
                break;

            default:
                activity.setBusy(false);
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
