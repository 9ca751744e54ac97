/*
 * Handles a click in any of several activities' dialogs: kind selects a branch, which casts owner,
 * input, subject and detail to that branch's concrete types and reads the tapped item index where
 * needed. Most branches read text fields, wrap the values in a session request from
 * ApiClient.buildSessionRequest and call a named backend function with a branch-specific callback.
 * Others open a follow-up dialog or launch an intent. The constructors only store values, so the
 * kind must match the owner and slot types or the casts throw ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminSettlementRequestsActivity;
import tellalin.malipo.activities.DeliveryNetworkActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.MarketplaceOrdersActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;
import tellalin.malipo.activities.PublicPlatformActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector: 0 settlement review, 1 courier registration, 2 report reason, 3 shipment, 4
     * review, 5 payment link options, any other value sandbox payment.
     */
    public final int kind;
    /**
     * input, subject and detail are untyped slots whose meaning depends on kind; the casts in
     * onClick define each layout.
     */
    public final Object input;
    public final BaseActivity owner;
    public final Object subject;
    public final Object detail;

    /**
     * Ship-order form: fixes kind to 3, with the order as subject and the two text fields as input
     * and detail.
     */
    public DialogClickListener(MarketplaceOrdersActivity owner, JSONObject order, EditText firstInput, EditText secondInput) {
        this.kind = 3;
        this.owner = owner;
        this.subject = order;
        this.input = firstInput;
        this.detail = secondInput;
    }

    /**
     * Takes subject, detail, input in that order, while the six-argument overload takes input
     * first, so argument order decides which slot each value lands in.
     */
    public DialogClickListener(BaseActivity owner, Object subject, Object detail, Object input, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.input = input;
    }

    public DialogClickListener(BaseActivity owner, Object input, Object subject, Object detail, int kind, boolean inputFirst) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.subject = subject;
        this.detail = detail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        // Empty-string default that stays the provider reference unless the action is MARK_PAID,
        // and the review fallback in kind 4.
        String value = "";
        Object detail = this.detail;
        Object subject = this.subject;
        Object input = this.input;
        BaseActivity owner = this.owner;
        switch(kind) {
            case 0: {
                // For kind 0, subject is the request id, detail the action name and input the
                // notes field.
                AdminSettlementRequestsActivity activity = (AdminSettlementRequestsActivity) owner;
                String requestId = (String) subject;
                String action = (String) detail;
                EditText notesInput = (EditText) input;
                int code = AdminSettlementRequestsActivity.DEFAULT_CODE;
                String token = activity.sessionStore.get("walletSessionToken");
                String reviewNotes = TextUtils2.readText(notesInput);
                // Only MARK_PAID sends the notes text a second time as providerReference; other
                // actions send an empty string there.
                if(action.equals("MARK_PAID")) {
                    value = TextUtils2.readText(notesInput);
                }

                SettlementCallback callback = new SettlementCallback(activity, 1);
                JSONObject request = ApiClient.buildSessionRequest(token, callback);
                // When buildSessionRequest returns null, this branch sends nothing.
                if(request != null) {
                    try {
                        request.put("requestId", requestId);
                        request.put("action", action);
                        request.put("reviewNotes", reviewNotes);
                        request.put("providerReference", value);
                    }
                    catch(JSONException ex) {
                        // A failed put reports through the same callback and skips the backend
                        // call.
                        callback.onError("Could not prepare settlement action.");
                        return;
                    }

                    ApiClient.invokeFunction("adminReviewSettlementRequest", request, callback);
                }

                return;
            }
            case 1: {
                // Kind 1 reads the three fields in input, subject, detail order as city, country
                // and vehicle type.
                DeliveryNetworkActivity activity = (DeliveryNetworkActivity) owner;
                EditText cityInput = (EditText) input;
                EditText countryInput = (EditText) subject;
                EditText vehicleInput = (EditText) detail;
                int flag = DeliveryNetworkActivity.DEFAULT_FLAG;
                String token = activity.getSessionToken();
                String city = TextUtils2.readText(cityInput);
                String country = TextUtils2.readText(countryInput);
                String vehicleType = TextUtils2.readText(vehicleInput);
                // One callback serves both the request build and the backend reply.
                DeliveryResultCallback callback = new DeliveryResultCallback(activity, "Courier profile active", 1);
                JSONObject request = ApiClient.buildSessionRequest(token, callback);
                if(request != null) {
                    try {
                        request.put("city", city);
                        request.put("country", country);
                        request.put("vehicleType", vehicleType);
                    }
                    catch(JSONException ex) {
                        callback.onError("Could not register delivery profile.");
                        return;
                    }

                    ApiClient.invokeFunction("deliveryRegisterCourier", request, callback);
                }

                return;
            }
            case 2: {
                EducationalCenterActivity activity = (EducationalCenterActivity) owner;
                JSONObject item = (JSONObject) subject;
                String[] labels = (String[]) detail;
                String[] codes = (String[]) input;
                String[] categories = EducationalCenterActivity.categories;
                // which is the tapped reason's index into both parallel arrays: for example, which
                // 2 takes labels[2] as the title shown and codes[2] as the reason handed to the
                // show listener.
                String title = labels[which];
                String reason = codes[which];
                LinearLayout layout = new LinearLayout(activity);
                // 1 is LinearLayout.VERTICAL, stacking the label above the details field.
                layout.setOrientation(1);
                layout.setPadding(activity.dp(18), activity.dp(4), activity.dp(18), 0);
                TextView label = activity.makeTextView(13, -4320708, title, true);
                label.setPadding(0, activity.dp(4), 0, activity.dp(10));
                layout.addView(label);
                EditText details = new EditText(activity);
                details.setHint("Add details (optional)");
                details.setMinLines(3);
                details.setMaxLines(6);
                details.setInputType(147457);
                details.setBackground(activity.roundedBackground(-460036, activity.dp(14), -3418655, 1));
                details.setPadding(activity.dp(12), activity.dp(10), activity.dp(12), activity.dp(10));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the field spans the width and
                // its height follows its content.
                layout.addView(details, new LinearLayout.LayoutParams(-1, -2));
                DialogBuilder builder = new DialogBuilder(activity).setTitle("Send report").setView(layout);
                // Neither button gets a click listener here; the show listener attached below
                // receives the dialog, the item, the reason and the details field.
                builder.setNegativeButton("CANCEL", null);
                builder.setPositiveButton("REPORT", null);
                AppAlertDialog reportDialog = builder.create();
                reportDialog.setOnShowListener(new DialogShowListener4(activity, reportDialog, item, reason, details, 1));
                reportDialog.show();
                return;
            }
            case 3: {
                MarketplaceOrdersActivity activity = (MarketplaceOrdersActivity) owner;
                JSONObject order = (JSONObject) subject;
                EditText firstInput = (EditText) input;
                EditText secondInput = (EditText) detail;
                int mode = MarketplaceOrdersActivity.defaultMode;
                activity.beginConfirming("Saving shipment");
                // optString yields an empty string when the order has no orderId, and the two
                // field texts are sent exactly as typed.
                ApiClient.sendSellerOrderAction(activity.getSessionToken(), order.optString("orderId"), "SHIP", firstInput.getText().toString(), secondInput.getText().toString(), new ApiErrorHandler(activity, 1));
                return;
            }
            case 4: {
                MarketplaceOrdersActivity activity = (MarketplaceOrdersActivity) owner;
                JSONObject order = (JSONObject) subject;
                // Kind 4 keeps the rating spinner in detail and the review field in input.
                Spinner ratingSpinner = (Spinner) detail;
                EditText reviewInput = (EditText) input;
                int mode = MarketplaceOrdersActivity.defaultMode;
                activity.beginConfirming("Submitting review");
                String token = activity.getSessionToken();
                String orderId = order.optString("orderId");
                // The selected item is turned to text and parsed, so the spinner entries must be
                // whole numbers such as "4".
                int rating = Integer.parseInt(String.valueOf(ratingSpinner.getSelectedItem()));
                String review = reviewInput.getText().toString();
                ApiErrorHandler callback = new ApiErrorHandler(activity, 1);
                JSONObject request = ApiClient.buildSessionRequest(token, callback);
                if(request != null) {
                    try {
                        request.put("orderId", orderId);
                        request.put("rating", rating);
                        request.put("review", review != null ? review : value);
                        // Each click builds a fresh MKTREV- id from a random UUID, so repeated
                        // submissions carry different requestIds.
                        request.put("requestId", "MKTREV-" + UUID.randomUUID().toString());
                    }
                    catch(Exception ex) {
                        callback.onError("Could not submit review");
                        return;
                    }

                    ApiClient.invokeFunctionWithRetry("marketplaceSubmitReview", request, callback, 8000, 35000);
                }

                return;
            }
            case 5: {
                // For kind 5, input is the list of option labels shown in the dialog, subject the
                // payment link and detail the payment id.
                MerchantPaymentLinksActivity activity = (MerchantPaymentLinksActivity) owner;
                ArrayList options = (ArrayList) input;
                String link = (String) subject;
                String paymentId = (String) detail;
                int flags = MerchantPaymentLinksActivity.NO_FLAGS;
                // which indexes the option labels. The checks below match by prefix in the order
                // SHARE, OPEN, CANCEL, VIEW, and any other label falls through to the PIN status
                // check.
                String option = (String) options.get(which);
                if(option.startsWith("SHARE")) {
                    // ACTION_SEND with EXTRA_TEXT offers the link to apps that accept plain text,
                    // and the chooser lets the user pick one.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", link);
                    activity.startActivity(Intent.createChooser(intent, "Share payment link"));
                    return;
                }

                if(option.startsWith("OPEN")) {
                    // ACTION_VIEW with the parsed link opens it in whichever app handles that URI.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    return;
                }

                if(option.startsWith("CANCEL")) {
                    // The cancel and receipt paths differ only in the function name and the number
                    // given to MerchantPaymentLinksCallback, 2 versus 1.
                    String token = activity.sessionStore.get("walletSessionToken");
                    MerchantPaymentLinksCallback callback = new MerchantPaymentLinksCallback(activity, 2);
                    JSONObject request = ApiClient.buildSessionRequest(token, callback);
                    if(request != null) {
                        try {
                            request.put("paymentId", paymentId);
                        }
                        catch(JSONException ex) {
                            callback.onError("Could not prepare cancellation.");
                            return;
                        }

                        ApiClient.invokeFunction("merchantSessionCancelPayment", request, callback);
                    }

                    return;
                }

                boolean viewReceipt = option.startsWith("VIEW");
                SessionStore2 store = activity.sessionStore;
                if(viewReceipt) {
                    String token = store.get("walletSessionToken");
                    MerchantPaymentLinksCallback callback = new MerchantPaymentLinksCallback(activity, 1);
                    JSONObject request = ApiClient.buildSessionRequest(token, callback);
                    if(request != null) {
                        try {
                            request.put("paymentId", paymentId);
                        }
                        catch(JSONException ex) {
                            callback.onError("Could not prepare receipt request.");
                            return;
                        }

                        ApiClient.invokeFunction("merchantGetReceipt", request, callback);
                    }

                    return;
                }

                // Any other option ends here: a PinCallback tied to this paymentId is wrapped by a
                // ResponseDispatcher that receives the walletPinStatus reply.
                PinCallback pinCallback = new PinCallback(25, activity, paymentId);
                String token = store.get("walletSessionToken");
                // Unlike the other branches, this path checks for an empty token itself and asks
                // the user to sign in again; 1 is Toast.LENGTH_LONG.
                if(TextUtils.isEmpty(token)) {
                    Toast.makeText(activity, "Please sign in again.", 1).show();
                    return;
                }

                ResponseDispatcher dispatcher = new ResponseDispatcher(pinCallback, activity, 23);
                JSONObject request = ApiClient.buildSessionRequest(token, dispatcher);
                if(request != null) {
                    ApiClient.invokeFunctionWithRetry("walletPinStatus", request, dispatcher, 8000, 25000);
                }

                return;
            }
            default: {
                // The default branch reads order id from input, amount from subject and
                // description from detail.
                PublicPlatformActivity activity = (PublicPlatformActivity) owner;
                EditText orderInput = (EditText) input;
                EditText amountInput = (EditText) subject;
                EditText descriptionInput = (EditText) detail;
                int mode = PublicPlatformActivity.DEFAULT_MODE;
                // The outer try covers parsing and sending: an amount such as "12.50" or an empty
                // field makes Long.parseLong throw and ends in the Enter valid amount toast, while
                // "1250" is sent as 1250.
                try {
                    String token = activity.sessionToken;
                    String orderId = orderInput.getText().toString();
                    long amount = Long.parseLong(amountInput.getText().toString());
                    String description = descriptionInput.getText().toString();
                    DashboardCallback callback = new DashboardCallback(activity, 3);
                    JSONObject request = ApiClient.buildSessionRequest(token, callback);
                    if(request != null) {
                        try {
                            request.put("orderId", orderId);
                            request.put("amount", amount);
                            request.put("description", description);
                        }
                        catch(Exception ex) {
                            // Put failures are caught by this inner handler and reported through
                            // the callback, so they never reach the amount toast.
                            callback.onError("Could not prepare sandbox payment.");
                            return;
                        }

                        ApiClient.invokeFunction("sandboxCreatePayment", request, callback);
                    }

                    return;
                }
                catch(Exception ex) {
                    activity.showToast("Enter valid amount");
                    return;
                }
            }
        }
    }
}
