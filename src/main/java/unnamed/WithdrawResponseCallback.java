/*
 * Handles the answer to a mobile withdrawal request on the withdraw screen. Both outcomes first
 * clear withdrawInProgress and hide the progress bar. On success a withdrawalId is required. With
 * one, the id is kept in the activity and in preferences, and status polling starts. Without one,
 * processing ends and the user is asked to retry. A failure puts the message in the status line
 * and in a result dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * Answer of walletCreateMobileWithdrawal. An accepted request is remembered as the pending
 * withdrawal, and its status is then polled until it ends.
 */
public final class WithdrawResponseCallback implements ResponseCallback {
    public final WalletWithdrawActivity activity;
    public final int kind;

    public WithdrawResponseCallback(WalletWithdrawActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        WalletWithdrawActivity activity = this.activity;
        activity.withdrawInProgress = false;
        activity.progressBar.setVisibility(View.GONE);
        // A null response or a missing data object becomes an empty object, so the optString reads
        // below fall back to their defaults instead of throwing.
        JSONObject data = response == null ? null : response.optJSONObject("data");
        if (data == null) data = new JSONObject();
        String withdrawalId = data.optString("withdrawalId", "");
        String balanceAfter = data.optString("balanceAfter", "");
        // The balance is updated whenever balanceAfter is present, even when the request is then
        // refused for lack of a withdrawalId.
        if (!TextUtils.isEmpty(balanceAfter)) {
            activity.sessionStore.putString("mainBalance", balanceAfter);
            activity.balanceText.setText("TZS " + WalletWithdrawActivity.formatAmountText(balanceAfter));
        }
        if (TextUtils.isEmpty(withdrawalId)) {
            activity.setProcessing(false);
            activity.statusText.setText("Withdrawal request was not accepted. Please try again.");
            return;
        }
        activity.pendingWithdrawalId = withdrawalId;
        // The id is written to the "mobile_withdrawal_state" preferences under activeWithdrawalId
        // as well as to the field. SharedPreferences persist across activity instances. apply()
        // saves in the background without blocking the UI thread.
        activity.getSharedPreferences("mobile_withdrawal_state", 0).edit()
                .putString("activeWithdrawalId", withdrawalId).apply();
        // Every underscore in the status becomes a space. For example, "IN_PROGRESS" shows as
        // "Status: IN PROGRESS", and a response with no status shows "Status: PENDING".
        activity.statusText.setText("Status: " + data.optString("status", "PENDING").replace("_", " "));
        activity.startStatusPolling();
    }

    @Override
    public final void onFailure(String message) {
        WalletWithdrawActivity activity = this.activity;
        activity.withdrawInProgress = false;
        activity.progressBar.setVisibility(View.GONE);
        activity.setProcessing(false);
        activity.statusText.setText(message);
        activity.showResultDialog("Withdrawal failed", message, false);
    }
}
