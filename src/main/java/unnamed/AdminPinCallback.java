/*
 * Sends the administrator's user-control change once the PIN is entered. It refuses when no user
 * is selected, builds a session request whose replies go to AdminUserControlCallback kind 3,
 * copies the six block switches, eight amount overrides and five messages from the form, adds a
 * fresh request id and the PIN, and calls the adminUpdateUserControls function.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminUserControlActivity;

/**
 * Kind 1: the administrator PIN for a user-control change was typed; the selected user's controls,
 * limit overrides and messages are sent as the form shows them, and the server checks the PIN.
 */
public final class AdminPinCallback implements InvestmentCallback {
    public final AdminUserControlActivity activity;
    public final int kind;

    public AdminPinCallback(AdminUserControlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void submitInvestment(String pin) {
        AdminUserControlActivity a = this.activity;
        // The emptiness check looks at the raw id; nothing is built or sent until a user has been
        // found.
        if (TextUtils.isEmpty(a.selectedUserId)) {
            Toast.makeText(a, "Find a user first", Toast.LENGTH_LONG).show();
            return;
        }
        AdminUserControlCallback callback = new AdminUserControlCallback(a, 3);
        JSONObject request = ApiClient.buildSessionRequest(a.sessionStore.getString("walletSessionToken"), callback);
        // A null request ends the call here without any message from this method.
        if (request == null) return;
        try {
            request.put("targetUserId", a.selectedUserId.trim());
            request.put("walletLocked", a.lockAccountSwitch.isChecked());
            request.put("depositsBlocked", a.blockDepositsSwitch.isChecked());
            request.put("withdrawalsBlocked", a.blockWithdrawalsSwitch.isChecked());
            request.put("transfersBlocked", a.blockOutgoingSwitch.isChecked());
            request.put("receiveTransfersBlocked", a.blockIncomingSwitch.isChecked());
            request.put("merchantPaymentsBlocked", a.blockMerchantSwitch.isChecked());
            request.put("depositMinimumAmountOverride", AdminUserControlActivity.parseAmount(a.depositMinimumOverrideInput));
            request.put("depositMaximumAmountOverride", AdminUserControlActivity.parseAmount(a.depositMaximumOverrideInput));
            request.put("withdrawalMinimumAmountOverride", AdminUserControlActivity.parseAmount(a.withdrawalMinimumOverrideInput));
            request.put("withdrawalMaximumAmountOverride", AdminUserControlActivity.parseAmount(a.withdrawalMaximumOverrideInput));
            request.put("transferMinimumAmountOverride", AdminUserControlActivity.parseAmount(a.outgoingMinimumOverrideInput));
            request.put("transferMaximumAmountOverride", AdminUserControlActivity.parseAmount(a.outgoingMaximumOverrideInput));
            request.put("receiveTransferMinimumAmountOverride", AdminUserControlActivity.parseAmount(a.incomingMinimumOverrideInput));
            request.put("receiveTransferMaximumAmountOverride", AdminUserControlActivity.parseAmount(a.incomingMaximumOverrideInput));
            request.put("userControlMessage", TextUtils2.readText(a.generalLockMessageInput));
            request.put("depositsBlockedMessage", TextUtils2.readText(a.depositBlockedMessageInput));
            request.put("withdrawalsBlockedMessage", TextUtils2.readText(a.withdrawalBlockedMessageInput));
            request.put("transfersBlockedMessage", TextUtils2.readText(a.outgoingBlockedMessageInput));
            request.put("receiveTransfersBlockedMessage", TextUtils2.readText(a.incomingBlockedMessageInput));
            // Each submission gets a new random UUID, so sending the same form again still carries
            // a different id.
            request.put("requestId", UUID.randomUUID().toString());
            // A null PIN goes out as an empty string, and spaces around a typed PIN are trimmed
            // off before sending.
            request.put("adminWalletPin", pin == null ? "" : pin.trim());
        } catch (JSONException e) {
            // A JSON failure is reported through the same callback the server reply would use, and
            // the function is not called.
            callback.onError("Could not prepare user controls.");
            return;
        }
        // Reached only when every field was written; the callback receives the reply.
        ApiClient.invokeFunction("adminUpdateUserControls", request, callback);
    }
}
