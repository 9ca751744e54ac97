/*
 * Writes the answers to the admin wallet-control requests into the switches, spinners, text fields
 * and status lines of TransactionsControlActivity. Each request gets its own instance, and kind
 * picks the branch. A load fills every control from the returned settings. The ticker kinds update
 * only the announcement status line. A save confirms and then reloads the controls. Failures go to
 * the status line for the request's area and also to a long toast. Both methods touch views
 * directly, so they must be called on the main thread.
 */
package unnamed;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.TransactionsControlActivity;

/**
 * Admin wallet-control requests: 0 controls loaded, 1 ticker state loaded, 2 ticker started,
 * 3 ticker stopped, 4 controls saved.
 */
public final class ApiCallback implements ResponseCallback {
    public final TransactionsControlActivity activity;
    public final int kind;

    public ApiCallback(TransactionsControlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Only a key that is present changes the view. An absent key leaves what the screen already
     * shows, so a partial answer does not reset the other controls.
     */
    public static void setSwitch(Switch view, JSONObject controls, String key) {
        if (controls.has(key)) view.setChecked(controls.optBoolean(key));
    }

    /**
     * optLong yields 0 when a present value can't be read as a number, so such a key shows 0.
     */
    public static void setLong(EditText view, JSONObject controls, String key) {
        if (controls.has(key)) view.setText(String.valueOf(controls.optLong(key)));
    }

    public static void setString(EditText view, JSONObject controls, String key) {
        if (controls.has(key)) view.setText(controls.optString(key));
    }

    @Override
    public final void onSuccess(JSONObject response) {
        TransactionsControlActivity activity = this.activity;
        // A missing data object is replaced by an empty one. Every branch below then reads
        // defaults instead of failing on null.
        JSONObject data = response.optJSONObject("data");
        if (data == null) data = new JSONObject();
        switch (this.kind) {
            case 0: {
                // The answer carries the same keys that a save sends.
                JSONObject controls = data.optJSONObject("controls");
                // Accepts settings either nested under controls or placed directly in data.
                if (controls == null) controls = data;
                setSwitch(activity.emergencyLockSwitch, controls, "emergencyLock");
                setSwitch(activity.depositsSwitch, controls, "depositsEnabled");
                setSwitch(activity.withdrawalsSwitch, controls, "withdrawalsEnabled");
                setSwitch(activity.transfersSwitch, controls, "transfersEnabled");
                setSwitch(activity.receiveTransfersSwitch, controls, "receiveTransfersEnabled");
                setSwitch(activity.merchantPaymentsSwitch, controls, "merchantPaymentsEnabled");
                setSwitch(activity.merchantRequirePinSwitch, controls, "merchantRequireWalletPin");
                // Passes null rather than an empty string when the mode key is absent.
                TransactionsControlActivity.setSpinnerValue(activity, activity.depositModeSpinner, controls.optString("depositMode", null));
                TransactionsControlActivity.setSpinnerValue(activity, activity.withdrawalModeSpinner, controls.optString("withdrawalMode", null));
                setLong(activity.depositMinEdit, controls, "depositMinimumAmount");
                setLong(activity.depositMaxEdit, controls, "depositMaximumAmount");
                setLong(activity.withdrawalMinEdit, controls, "withdrawalMinimumAmount");
                setLong(activity.withdrawalMaxEdit, controls, "withdrawalMaximumAmount");
                setLong(activity.transferMinEdit, controls, "transferMinimumAmount");
                setLong(activity.transferMaxEdit, controls, "transferMaximumAmount");
                setLong(activity.receiveTransferMinEdit, controls, "receiveTransferMinimumAmount");
                setLong(activity.receiveTransferMaxEdit, controls, "receiveTransferMaximumAmount");
                setLong(activity.merchantPaymentMinEdit, controls, "merchantPaymentMinimumAmount");
                setLong(activity.merchantPaymentMaxEdit, controls, "merchantPaymentMaximumAmount");
                setLong(activity.merchantApiRpmEdit, controls, "merchantApiRequestsPerMinute");
                setString(activity.depositScheduleStartEdit, controls, "depositScheduleStart");
                setString(activity.depositScheduleEndEdit, controls, "depositScheduleEnd");
                setString(activity.withdrawalScheduleStartEdit, controls, "withdrawalScheduleStart");
                setString(activity.withdrawalScheduleEndEdit, controls, "withdrawalScheduleEnd");
                setString(activity.depositMessageEdit, controls, "depositMaintenanceMessage");
                setString(activity.withdrawalMessageEdit, controls, "withdrawalMaintenanceMessage");
                setString(activity.transferMessageEdit, controls, "transferMaintenanceMessage");
                setString(activity.receiveTransferMessageEdit, controls, "receiveTransferMaintenanceMessage");
                activity.statusText.setText("Secure controls loaded.");
                return;
            }
            case 1: {
                JSONObject ticker = data.optJSONObject("globalTicker");
                if (ticker == null) ticker = data;
                String message = ticker.optString("message", "");
                // The ticker counts as running when active is true or when action equals START in
                // any case. For example, action "start" with message "Hi" shows "Live
                // announcement: Hi". An active ticker with an empty message still shows that none
                // is running.
                boolean active = ticker.optBoolean("active", false) || "START".equalsIgnoreCase(ticker.optString("action"));
                activity.globalTickerStatusText.setText(active && !message.isEmpty()
                        ? "Live announcement: " + message
                        : "No announcement is running.");
                return;
            }
            case 2:
                activity.globalTickerStatusText.setText("Announcement published to active players.");
                Toast.makeText(activity, "Ticker started", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                activity.globalTickerStatusText.setText("Announcement stopped.");
                Toast.makeText(activity, "Ticker stopped", Toast.LENGTH_SHORT).show();
                return;
            // Kind 4, and any kind not listed above, ends up here.
            default:
                activity.statusText.setText("Secure controls saved.");
                Toast.makeText(activity, "Wallet controls saved", Toast.LENGTH_SHORT).show();
                // Once the save is confirmed, the controls are fetched again from the server.
                activity.loadWalletControls();
        }
    }

    @Override
    public final void onFailure(String message) {
        TransactionsControlActivity activity = this.activity;
        // Control loads and saves report on the main status line. Ticker kinds 1 to 3, and any
        // other kind, report on the ticker line.
        if (this.kind == 0 || this.kind == 4) {
            activity.statusText.setText(message);
        } else {
            activity.globalTickerStatusText.setText(message);
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
