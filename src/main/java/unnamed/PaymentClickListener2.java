/*
 * Handles the two buttons of the universal checkout screen, chosen by the action code. Code 0
 * reads the typed payment ID, stores it on the activity, shows a verifying state and calls a cloud
 * function to fetch that payment; the result goes to a CheckoutResponseCallback of kind 0. Any
 * other code checks the PIN, disables both buttons, shows a processing message and confirms the
 * payment. A marketplace payment is confirmed through the marketplace function with retry, and any
 * other payment through the universal checkout request; either result goes to a callback of kind
 * 2.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;

public final class PaymentClickListener2 implements View.OnClickListener {
    public final int action;
    public final UniversalCheckoutPaymentActivity activity;

    public PaymentClickListener2(UniversalCheckoutPaymentActivity universalCheckoutPaymentActivity, int i4) {
        this.action = i4;
        this.activity = universalCheckoutPaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        int i4 = this.action;
        UniversalCheckoutPaymentActivity universalCheckoutPaymentActivity = this.activity;
        switch (i4) {
            case 0:
                // Looks up the payment entered by hand
                String string = universalCheckoutPaymentActivity.paymentIdInput.getText().toString().trim().toUpperCase();
                // The input is trimmed and upper-cased first, so a typed " pay-123 " becomes
                // PAY-123. An empty entry skips the request and sets an error on the input field.
                if (!TextUtils.isEmpty(string) && (string.startsWith("PAY-") || string.startsWith(""))) {
                    universalCheckoutPaymentActivity.paymentId = string;
                    // Records that this ID was typed by hand.
                    universalCheckoutPaymentActivity.manualPaymentId = true;
                    universalCheckoutPaymentActivity.showVerifyingState("Finding and verifying Payment ID…");
                    String str = universalCheckoutPaymentActivity.paymentId;
                    CheckoutResponseCallback checkoutResponseCallback = new CheckoutResponseCallback(universalCheckoutPaymentActivity, 0);
                    ExecutorService executorService = CloudRequests.defaultExecutor;
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("paymentId", str);
                    } catch (JSONException unused) {
                    }
                    // The request body carries only the upper-cased payment ID under paymentId.
                    CloudRequests.invokeFunction("walletGetPaymentForCheckout", jSONObject, checkoutResponseCallback);
                    break;
                }
                universalCheckoutPaymentActivity.paymentIdInput.setError("Enter a valid T-Pay Payment ID");
                break;
            default:
                // Confirms the payment with the entered PIN
                String pin = TextUtils2.textOf(universalCheckoutPaymentActivity.pinInput);
                // Accepts exactly 4 to 6 digits: 1234 and 123456 pass, while 123 and 12a4 set an
                // error on the PIN field without disabling anything or sending a request.
                if (!pin.matches("\\d{4,6}")) {
                    universalCheckoutPaymentActivity.pinInput.setError("Enter your 4-6 digit Wallet PIN");
                } else {
                    // Both buttons are disabled before any request is sent, so they take no
                    // further taps while the confirmation is pending.
                    universalCheckoutPaymentActivity.confirmButton.setEnabled(false);
                    universalCheckoutPaymentActivity.loadButton.setEnabled(false);
                    universalCheckoutPaymentActivity.messageView.setText("Processing payment securely…");
                    universalCheckoutPaymentActivity.messageView.setTextColor(-15254675);
                    CheckoutResponseCallback checkoutResponseCallback2 = new CheckoutResponseCallback(universalCheckoutPaymentActivity, 2);
                    boolean isMarketplace = universalCheckoutPaymentActivity.marketplacePayment;
                    SessionStore2 sessionStore2 = universalCheckoutPaymentActivity.sessionStore;
                    if (isMarketplace) {
                        // Both paths read the session token from the session store under
                        // walletSessionToken.
                        String sessionToken = sessionStore2.getString("walletSessionToken");
                        String str2 = universalCheckoutPaymentActivity.paymentId;
                        // Builds the base request from the session token. When it returns null,
                        // nothing more is sent from here.
                        JSONObject sessionRequest = CloudRequests.buildSessionRequest(sessionToken, checkoutResponseCallback2);
                        if (sessionRequest != null) {
                            try {
                                sessionRequest.put("paymentId", str2);
                                sessionRequest.put("pin", pin);
                            } catch (Exception unused2) {
                                checkoutResponseCallback2.onError("Invalid marketplace payment");
                                return;
                            }
                            CloudRequests.invokeFunctionWithRetry("marketplaceConfirmPayment", sessionRequest, checkoutResponseCallback2, 8000, 45000);
                        }
                    } else {
                        // A payment that is not a marketplace payment sends the session token,
                        // payment ID and PIN in one call.
                        CloudRequests.confirmUniversalCheckoutPayment(sessionStore2.getString("walletSessionToken"), universalCheckoutPaymentActivity.paymentId, pin, checkoutResponseCallback2);
                    }
                }
                break;
        }
    }
}
