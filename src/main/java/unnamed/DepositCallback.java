/*
 * Handles the server's reply to a wallet deposit request for WalletTopUpActivity. On success it
 * records the returned deposit ID and saves the amount, the IDs and the request token through the
 * activity. It then shows progress and starts status polling. On failure it sorts the error text.
 * A message matching a known deposit-rule or availability phrase, with no deposit ID stored yet,
 * clears the saved state and unlocks the form. Any other failure, or one that comes after a
 * deposit ID exists, keeps the inputs locked and offers to resume the same request.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.activities.WalletTopUpActivity;

public final class DepositCallback implements ResponseCallback {
    public final WalletTopUpActivity activity;
    public final long amount;
    public final String requestToken;
    public DepositCallback(WalletTopUpActivity walletTopUpActivity, String str, long amount) {
        activity = walletTopUpActivity;
        requestToken = str;
        this.amount = amount;
    }

    public final void onSuccess(JSONObject object) {
        // Cleared before anything else on both paths, including the early return below for a reply
        // without data.
        activity.statusRequestInFlight = false;
        JSONObject data = object.optJSONObject("data");
        if (data == null) {
            activity.statusText.setText("The deposit request response is incomplete.");
            return;
        }
        // A missing depositId becomes the empty string, which onFailure's TextUtils.isEmpty check
        // treats as no deposit having been created.
        activity.activeDepositId = data.optString("depositId", "");

        activity.saveDepositState(amount,
                activity.activeDepositId,
                activity.activeAttemptId,
                requestToken);

        activity.showDepositInProgress();

        String message = data.optString("message", "Approve the USSD prompt on your phone.");
        StringBuilders.appendAndSetText(StringBuilders.concat(message, "\n\nDeposit ID: "), activity.activeDepositId, activity.statusText);

        activity.checkStatusButton.setVisibility(View.VISIBLE);
        activity.startPolling();
        activity.setLoading(false);
    }

    public final void onFailure(String str) {
        activity.statusRequestInFlight = false;

        // A null message becomes empty, which matches no phrase and so falls into the resume
        // branch. Locale.US keeps the lowercasing the same on every device locale.
        String lower = str == null ? "" : str.toLowerCase(Locale.US);

        // Case-insensitive substring matches: for example "Minimum deposit is 500" lowercases to
        // text containing "minimum deposit" and counts as deterministic.
        boolean isDeterministicFailure = lower.contains("minimum deposit") ||
                lower.contains("maximum deposit") ||
                lower.contains("deposit amount must") ||
                lower.contains("deposit for your wallet") ||
                lower.contains("wallet account is temporarily locked") ||
                lower.contains("deposits are disabled") ||
                lower.contains("deposits are temporarily unavailable") ||
                lower.contains("wallet limit configuration") ||
                lower.contains("deposit maintenance") ||
                lower.contains("deposit schedule");

        // Resume is offered unless the error is a known rule failure and no deposit ID is stored.
        // A stored ID always forces resume, because a deposit may already exist for it.
        if (!isDeterministicFailure || !TextUtils.isEmpty(activity.activeDepositId)) {
            activity.startButton.setEnabled(true);
            activity.startButton.setText("RESUME SAME DEPOSIT REQUEST");

            activity.phoneInput.setEnabled(false);
            activity.amountInput.setEnabled(false);

            activity.statusText.setText(
                    "Your deposit request may still be processing.\n\n" +
                            "The USSD prompt can arrive after a provider delay. " +
                            "Do not create another deposit. Tap RESUME SAME DEPOSIT REQUEST to continue the same protected attempt."
            );

            Toast.makeText(
                    activity,
                    "Mobile money response is delayed; this request is still protected.",
                    Toast.LENGTH_LONG
            ).show();

            return;
        }

        // Full reset for a rule failure before any deposit ID: the attempt key is emptied and the
        // saved state cleared before the inputs and start button are restored. The raw server
        // message is then shown.
        activity.setAttemptKey("");
        WalletTopUpActivity.clearDepositState(activity);
        WalletTopUpActivity.enableInputs(activity);
        activity.resetStartButton();

        activity.statusText.setText(str);
        Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
    }
}
