/*
 * Turns a payment request's answer into screen updates. The kind given at construction decides
 * whether the activity is the radio player (kind 5) or the merchant payment screen (every other
 * kind), and both methods cast it the same way.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import org.json.JSONObject;

import tellalin.malipo.activities.MerchantPaymentActivity;
import tellalin.malipo.activities.RadioPlayerActivity;

/**
 * Answers of payments: kinds 0 (wallet merchant payment) and 1 (universal checkout) confirm a
 * payment on the merchant payment screen, whose DONE closes it; kind 5 prepares the Payment ID of
 * a paid radio station and opens its pay dialog.
 */
public final class PaymentCallback implements ResponseCallback {
    public final Activity activity;
    public final int kind;

    public PaymentCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (kind == 5) {
            RadioPlayerActivity activity = (RadioPlayerActivity) this.activity;
            // The pay button is restored before the id is checked, so both the empty-id path and
            // the success path leave it usable.
            activity.payButton.setEnabled(true);
            activity.payButton.setText("PAY");
            String paymentId = data == null ? "" : data.optString("paymentId", "");
            if (paymentId.isEmpty()) {
                activity.showToast("Payment ID could not be created");
                return;
            }
            activity.paymentId = paymentId;
            activity.showPayDialog();
            return;
        }
        MerchantPaymentActivity activity = (MerchantPaymentActivity) this.activity;
        activity.setLoading("Payment completed", false);
        String reference = data == null ? "" : data.optString("transactionId", "");
        // The dialog cannot be cancelled, so DONE, handled by DialogClickHandler kind 11, is the
        // only way out; the reference line appears only when transactionId is non-empty.
        new AlertDialog.Builder(activity)
                .setTitle("Payment successful")
                .setMessage(reference.isEmpty() ? "Your payment was completed." : "Your payment was completed.\nReference: " + reference)
                .setCancelable(false)
                .setPositiveButton("DONE", new DialogClickHandler(this, 11))
                .show();
    }

    public final void onFailure(String message) {
        if (kind == 5) {
            RadioPlayerActivity activity = (RadioPlayerActivity) this.activity;
            activity.payButton.setEnabled(true);
            activity.payButton.setText("PAY");
            activity.showToast(message);
            return;
        }
        MerchantPaymentActivity activity = (MerchantPaymentActivity) this.activity;
        // The error text takes the loading status's place, and confirm comes back for a retry.
        activity.setLoading(message, false);
        activity.confirmButton.setEnabled(true);
    }
}
