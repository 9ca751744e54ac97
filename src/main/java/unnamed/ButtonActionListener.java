/*
 * Routes taps on WalletWithdrawActivity's buttons by action index. Quick-amount buttons fill the
 * amount field. The review button checks the session, phone, recipient, amount and loaded limits
 * in that order. It then asks walletGetMobileWithdrawalFee for the fee, with WalletActionCallback
 * kind 3 as the receiver. The remaining actions open withdrawal history or run the activity's
 * withdrawal status check.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.WalletWithdrawActivity;
import tellalin.malipo.activities.WithdrawalHistoryActivity;

/** The buttons of the withdrawal screen: 0-3 quick amounts, 4 review, 5 history, 6 status check. */
public final class ButtonActionListener implements View.OnClickListener {
    /**
     * Indexed directly by actions 0-3, so a new quick button needs its amount at the matching
     * index here.
     */
    public static final long[] QUICK_AMOUNTS = {1000L, 5000L, 10000L, 20000L};

    public final WalletWithdrawActivity activity;
    public final int action;

    public ButtonActionListener(WalletWithdrawActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        WalletWithdrawActivity activity = this.activity;
        switch (this.action) {
            case 0:
            case 1:
            case 2:
            case 3: {
                String amount = String.valueOf(QUICK_AMOUNTS[this.action]);
                activity.amountInput.setText(amount);
                // Puts the cursor after the last digit, e.g. "10000" sets the selection at 5.
                activity.amountInput.setSelection(amount.length());
                return;
            }
            case 4: {
                // Ignores the tap while a withdrawal is running, so a double tap cannot start two.
                if (activity.withdrawInProgress) return;
                String token = activity.sessionStore.getString("walletSessionToken");
                // With no session token the user goes to sign-in before any field is checked.
                if (TextUtils.isEmpty(token)) {
                    activity.goToSignIn();
                    return;
                }
                String phone = WalletWithdrawActivity.normalizePhoneNumber(activity.phoneInput.getText().toString());
                // An empty result from normalizePhoneNumber means the number was not accepted.
                if (phone.isEmpty()) {
                    activity.phoneInput.setError("Enter a valid mobile number");
                    activity.phoneInput.requestFocus();
                    return;
                }
                String name = activity.recipientNameInput.getText().toString().trim();
                if (name.isEmpty()) {
                    activity.recipientNameInput.setError("Enter the recipient name");
                    activity.recipientNameInput.requestFocus();
                    return;
                }
                long amount = activity.getEnteredAmount();
                if (amount <= 0) {
                    activity.amountInput.setError("Enter amount");
                    activity.amountInput.requestFocus();
                    return;
                }
                // Any limit failure, including limits not yet loaded, only refreshes the limits
                // UI. A maximum of 0 or less means there is no upper bound. Example: with minimum
                // 1000 and maximum 0, an amount of 500 fails and 2,000,000 passes.
                if (!activity.limitsLoaded || !activity.withdrawalAllowed || amount < activity.minimumAmount
                        || (activity.maximumAmount > 0 && amount > activity.maximumAmount)) {
                    activity.updateLimitsUi();
                    return;
                }
                // The fee is asked first; its callback shows the confirmation with the PIN.
                activity.setProcessing(true);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.statusText.setText("Calculating provider fee securely…");
                WalletActionCallback feeCallback = new WalletActionCallback(activity, amount, phone, name, 3);
                JSONObject request = CloudRequests.buildAuthorizedPayload(token, feeCallback);
                if (request == null) return;
                try {
                    request.put("amount", amount);
                    request.put("phoneNumber", phone);
                } catch (JSONException e) {
                    // Goes to the fee callback's failure handler, the same path a failed call
                    // reaches.
                    feeCallback.onFailure("Could not prepare withdrawal fee request.");
                    return;
                }
                // The fee step runs first; the PIN confirmation comes later, from feeCallback.
                CloudRequests.callFunctionWithTimeouts("walletGetMobileWithdrawalFee", request, feeCallback, 20000, 120000);
                return;
            }
            case 5:
                activity.startActivity(new Intent(activity, WithdrawalHistoryActivity.class));
                return;
            // Every action above 5, e.g. 6, lands here and runs the status check with true.
            default:
                activity.checkWithdrawalStatus(true);
        }
    }
}
