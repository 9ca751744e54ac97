/*
 * Handles a tap by dismissing the given dialog and opening ReceiptActivity with the details of a
 * mobile money deposit. Each receipt extra is taken from the JSON response when its key is
 * present. Otherwise it falls back to alternate keys, then to values held by the
 * WalletTopUpActivity (its active deposit id, session store and phone input), then to fixed
 * defaults. The amount and the resulting balance come from the constructor, so the caller must
 * know both when it builds the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import tellalin.malipo.activities.ReceiptActivity;
import tellalin.malipo.activities.WalletTopUpActivity;

public final class DepositReceiptClickListener implements View.OnClickListener {
        /**
         * The constructor captures these fields, and onClick reads them later, so onClick sees the
         * state present when the listener was built.
         */
        public final WalletTopUpActivity activity;
        public final AlertDialog dialog;
        public final long amount;
        public final String balanceAfter;
        public final JSONObject response;

        public DepositReceiptClickListener(
                WalletTopUpActivity activity,
                AlertDialog dialog,
                long amount,
                String balanceAfter,
                JSONObject response) {
            this.activity = activity;
            this.dialog = dialog;
            this.amount = amount;
            this.balanceAfter = balanceAfter;
            this.response = response;
        }

        @Override
        public final void onClick(View view) {
            int i = WalletTopUpActivity.PREFS_MODE;
            // Dismissing before the activity starts keeps the dialog from staying behind when the
            // user returns.
            dialog.dismiss();
            Intent intent = new Intent(activity, ReceiptActivity.class);
            intent.putExtra("receiptType", "Mobile Money Deposit");
            // The transaction id falls back from transactionId to depositId to the activity's
            // active deposit id.
            intent.putExtra(
                    "transactionId",
                    response.optString(
                            "transactionId",
                            response.optString("depositId", activity.activeDepositId)));
            intent.putExtra(
                    "providerReference",
                    response.optString("reference", response.optString("snippeReference", "")));
            intent.putExtra(
                    "externalReference", response.optString("externalReference", ""));
            intent.putExtra(
                    "customerName",
                    response.optString("customerName", activity.sessionStore.getValue("name")));
            intent.putExtra(
                    "titi4tatiNumber",
                    response.optString(
                            "titi4tatiNumber", activity.sessionStore.getValue("titi4tatiNumber")));
            // The phone prefers depositedUsingPhone, then phoneNumber, then whatever is currently
            // typed in the phone input.
            intent.putExtra(
                    "mobileNumber",
                    response.optString(
                            "depositedUsingPhone",
                            response.optString("phoneNumber", activity.phoneInput.getText().toString())));
            intent.putExtra(
                    "provider",
                    response.optString(
                            "providerDisplayName", response.optString("provider", "Mobile Money")));
            intent.putExtra("amount", String.valueOf(amount));
            // Gross, net and walletCredited default to the amount, and the fee defaults to 0: with
            // amount 5000 and none of these keys, the receipt shows 5000, 0, 5000 and 5000.
            intent.putExtra("providerGross", String.valueOf(response.optLong("providerGross", amount)));
            intent.putExtra("providerFee", String.valueOf(response.optLong("providerFee", 0L)));
            intent.putExtra("providerNet", String.valueOf(response.optLong("providerNet", amount)));
            intent.putExtra(
                    "walletCredited", String.valueOf(response.optLong("walletCredited", amount)));
            intent.putExtra("balanceBefore", response.optString("balanceBefore", "0"));
            // balanceAfter comes from the constructor rather than the response, while
            // balanceBefore above defaults to "0".
            intent.putExtra("balanceAfter", balanceAfter);
            intent.putExtra(
                    "completedAt",
                    response.optString(
                            "completedAt", response.optString("providerCompletedAt", "Completed now")));
            activity.startActivity(intent);
        }
    }
