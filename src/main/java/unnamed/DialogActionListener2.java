/*
 * Runs one of nine dialog-click actions chosen by kind, casting owner, value and extra to the
 * types that branch expects. Most branches read text from an EditText, build a JSON request
 * (through ApiClient.buildSessionRequest when a session token is needed), add fields and call a
 * named backend function with a callback that also receives local preparation errors. Case 2 opens
 * a second dialog whose SEND button is another instance of this class with kind 4, so choosing a
 * gift and entering the PIN happen as two successive clicks. Any kind other than 0 to 7 falls to
 * the radio co-host branch.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminMerchantApplicationsActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MarketplaceOrdersActivity;
import tellalin.malipo.activities.MerchantPaymentActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;
import tellalin.malipo.activities.RadioStudioActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;

/**
 * Dialog click handler shared by several screens; kind selects the action.
 */
public final class DialogActionListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; the runtime types of owner, value and extra must match the
     * casts of that branch, or the click throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object extra;

    /**
     * Argument order here is kind, owner, value, extra; the second constructor takes the same data
     * in a different order.
     */
    public DialogActionListener2(int kind, Object owner, Object value, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is read only by case 2; the other branches act the same whichever button fired
        // them.
        switch (kind) {
            case 0: {
                AdminMerchantApplicationsActivity self = (AdminMerchantApplicationsActivity) owner;
                String applicationId = (String) value;
                EditText notesInput = (EditText) extra;
                // The token is read from sessionStore under the key walletSessionToken, the same
                // key case 7 uses.
                String sessionToken = self.sessionStore.get("walletSessionToken");
                String reviewNotes = MathUtil.textOf(notesInput);
                ApiErrorCallback callback = new ApiErrorCallback(self, 2);
                // When this returns null the branch returns without sending anything.
                JSONObject payload = ApiClient.buildSessionRequest(sessionToken, callback);
                if (payload == null) {
                    return;
                }
                try {
                    payload.put("applicationId", applicationId);
                    payload.put("reviewNotes", reviewNotes);
                } catch (JSONException ex) {
                    // Only the put calls can throw here, so this error means the payload could not
                    // be filled; the request is not sent.
                    callback.onError("Could not prepare rejection.");
                    return;
                }
                ApiClient.invokeFunction("adminRejectMerchantApplication", payload, callback);
                break;
            }
            case 1: {
                EducationalCenterActivity self = (EducationalCenterActivity) owner;
                String paymentId = (String) value;
                JSONObject page = (JSONObject) extra;
                // optString yields an empty string when pageId or title is missing, so the extras
                // are always present even for an incomplete page object.
                self.startActivity(new Intent(self, UniversalCheckoutPaymentActivity.class)
                        .putExtra("paymentId", paymentId)
                        .putExtra("educationPurchase", true)
                        .putExtra("educationPageId", page.optString("pageId"))
                        .putExtra("educationTitle", page.optString("title")));
                break;
            }
            case 2: {
                LiveFeedOverlay self = (LiveFeedOverlay) owner;
                String[] gifts = (String[]) value;
                String[] labels = (String[]) extra;
                // which is the index of the tapped list item, so gifts and labels must be parallel
                // arrays; for example which = 1 picks gifts[1] as the code and labels[1] as the
                // title.
                String giftCode = gifts[which];
                String label = labels[which];
                EditText pin = new EditText(self.activity);
                pin.setHint("Wallet PIN");
                // Numeric keyboard with the password variation, so the PIN digits are masked.
                pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                pin.setPadding(self.activity.dpToPx(18), self.activity.dpToPx(10), self.activity.dpToPx(18), self.activity.dpToPx(10));
                DialogBuilder builder = new DialogBuilder(self.activity)
                        .setTitle(label)
                        .setView(pin);
                // The PIN field travels as extra and the gift code as value, so the kind 4 branch
                // can read both when SEND is pressed.
                builder.setPositiveButton("SEND", new DialogActionListener2(4, self, giftCode, pin));
                builder.setNegativeButton("CANCEL", null);
                builder.show();
                break;
            }
            case 3: {
                LiveFeedOverlay self = (LiveFeedOverlay) owner;
                EditText commentInput = (EditText) extra;
                EditText nameInput = (EditText) value;
                String message = MathUtil.textOf(commentInput);
                // An empty comment is dropped silently: no request and no error callback.
                if (message.isEmpty()) {
                    return;
                }
                String pageId = self.session.id;
                String name = MathUtil.textOf(nameInput);
                ResponseCallback callback = new LiveEventHandler(self, 0);
                JSONObject payload = new JSONObject();
                try {
                    payload.put("pageId", pageId);
                    // A null name falls back to Guest; otherwise it is trimmed, so a blank name is
                    // sent as an empty string.
                    payload.put("name", name == null ? "Guest" : name.trim());
                    payload.put("message", message.trim());
                } catch (JSONException ex) {
                    callback.onError("Could not prepare comment.");
                    return;
                }
                ApiClient.invokeFunction("publicPostLiveComment", payload, callback);
                break;
            }
            case 4: {
                LiveFeedOverlay self = (LiveFeedOverlay) owner;
                String giftCode = (String) value;
                EditText pinInput = (EditText) extra;
                // Unlike cases 0 and 7, the token comes from LiveVideosActivity, and the page id
                // from the overlay's current session.
                String sessionToken = LiveVideosActivity.getSessionToken(self.activity);
                String pageId = self.session.id;
                String pin = MathUtil.textOf(pinInput);
                ResponseCallback callback = new LiveEventHandler(self, 1);
                JSONObject request = ApiClient.buildSessionRequest(sessionToken, callback);
                if (request == null) {
                    return;
                }
                try {
                    request.put("pageId", pageId);
                    request.put("giftCode", giftCode);
                    request.put("pin", pin);
                } catch (JSONException ex) {
                    callback.onError("Could not prepare LIVE gift.");
                    return;
                }
                ApiClient.invokeFunction("walletSendLiveGift", request, callback);
                break;
            }
            case 5: {
                MarketplaceOrdersActivity self = (MarketplaceOrdersActivity) owner;
                JSONObject order = (JSONObject) value;
                EditText reason = (EditText) extra;
                // The progress state is shown before the token is checked or the request is built.
                self.beginConfirming("Submitting refund request");
                String sessionToken = self.getSessionToken();
                String orderId = order.optString("orderId");
                String reasonText = reason.getText().toString();
                ApiErrorHandler callback = new ApiErrorHandler(self, 1);
                JSONObject request = ApiClient.buildSessionRequest(sessionToken, callback);
                if (request == null) {
                    return;
                }
                try {
                    request.put("orderId", orderId);
                    // toString on the field text does not return null, so this guard only keeps
                    // the reason field a string in every case.
                    request.put("reason", reasonText == null ? "" : reasonText);
                    // A fresh random UUID per click gives each refund submission a distinct id, in
                    // the form MKTREF- followed by the UUID text.
                    request.put("requestId", "MKTREF-" + UUID.randomUUID().toString());
                } catch (Exception e) {
                    callback.onError("Invalid refund request");
                    return;
                }
                // Unlike the other branches, this call passes two explicit timeout values.
                ApiClient.invokeFunctionWithTimeouts("marketplaceBuyerRequestRefund", request, callback, 8000, 35000);
                break;
            }
            case 6: {
                MerchantPaymentActivity self = (MerchantPaymentActivity) owner;
                EditText input = (EditText) extra;
                String sessionToken = (String) value;
                String pin = MathUtil.textOf(input);
                // The PIN must be 4 to 6 digits and nothing else: 1234 passes, while 123 or 12a4
                // show a toast and send nothing.
                if (!pin.matches("\\d{4,6}")) {
                    Toast.makeText(self, "Enter your 4-6 digit wallet PIN", Toast.LENGTH_SHORT).show();
                    return;
                }
                // paymentLoaded picks the endpoint: a loaded payment is confirmed through the
                // universal checkout call with callback mode 1; otherwise
                // walletConfirmMerchantPayment is called with mode 0. Both paths show progress and
                // disable the confirm button first.
                if (self.paymentLoaded) {
                    self.setLoading("Processing payment securely...", true);
                    self.confirmButton.setEnabled(false);
                    ApiClient.confirmUniversalCheckoutPayment(sessionToken, self.currentPaymentId, pin, new PaymentCallback(self, 1));
                } else {
                    self.setLoading("Processing payment securely...", true);
                    self.confirmButton.setEnabled(false);
                    String paymentId = self.currentPaymentId;
                    PaymentCallback callback = new PaymentCallback(self, 0);
                    JSONObject payload = ApiClient.buildSessionRequest(sessionToken, callback);
                    if (payload == null) {
                        // Loading has already been shown and the button disabled before this early
                        // return.
                        return;
                    }
                    try {
                        payload.put("paymentId", paymentId);
                        payload.put("pin", pin);
                    } catch (JSONException ex) {
                        callback.onError("Could not prepare payment request.");
                        return;
                    }
                    ApiClient.invokeFunction("walletConfirmMerchantPayment", payload, callback);
                }
                break;
            }
            case 7: {
                MerchantPaymentLinksActivity self = (MerchantPaymentLinksActivity) owner;
                EditText pin = (EditText) extra;
                String paymentId = (String) value;
                String pinValue = MathUtil.textOf(pin);
                // Same 4 to 6 digit rule as case 6, reported through the activity's own toast
                // helper.
                if (!pinValue.matches("\\d{4,6}")) {
                    self.showToast("Enter your 4–6 digit wallet PIN");
                    return;
                }
                String sessionToken = self.sessionStore.get("walletSessionToken");
                // Mode 3 of this callback handles the refund response and the local error below.
                MerchantPaymentLinksCallback callback = new MerchantPaymentLinksCallback(self, 3);
                JSONObject payload = ApiClient.buildSessionRequest(sessionToken, callback);
                if (payload == null) {
                    return;
                }
                try {
                    payload.put("paymentId", paymentId);
                    payload.put("pin", pinValue);
                } catch (JSONException ex) {
                    callback.onError("Could not prepare refund.");
                    return;
                }
                ApiClient.invokeFunction("merchantSessionRefundPayment", payload, callback);
                break;
            }
            default: {
                RadioStudioActivity self = (RadioStudioActivity) owner;
                EditText coHostInput = (EditText) extra;
                String stationId = (String) value;
                String coHost = MathUtil.textOf(coHostInput);
                // An empty co-host number shows a long toast and makes no call.
                if (coHost.isEmpty()) {
                    Toast.makeText(self, "Enter the co-host EXAMPLEAPP number", Toast.LENGTH_LONG).show();
                    return;
                }
                // No JSON is built here; the token, station id and typed number are passed to
                // ApiClient directly.
                ApiClient.assignRadioCoHost(self.getSessionToken(), stationId, coHost, new RadioStudioCallback(self, 3));
                break;
            }
        }
    }

    /**
     * Same fields as the first constructor, with the input field as extra and kind last.
     */
    public DialogActionListener2(Object owner, EditText input, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = input;
        this.value = value;
    }
}
