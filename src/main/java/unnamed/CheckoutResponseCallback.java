/*
 * Handles the three server responses of a checkout screen and writes each outcome straight into
 * the host activity's public views. The mode chosen at construction picks the step: finding out
 * what kind of payment an id refers to, loading and rendering its details, or confirming it after
 * the PIN is entered. Every success and error branch re-enables the activity's load button. The
 * confirm step's error branch also re-enables the confirm button.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import org.json.JSONObject;

import tellalin.malipo.activities.MerchantPaymentActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;

public final class CheckoutResponseCallback implements ResponseCallback {
    // 0 resolves the payment kind, 1 loads the checkout, other values confirm the payment.
    public final int mode;
    public final UniversalCheckoutPaymentActivity activity;

    public CheckoutResponseCallback(UniversalCheckoutPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        // Modes 0 and 1 fail identically: the load button comes back, the activity shows its ready
        // state with the error text, and the message is recolored with the same error color used
        // in every branch.
        switch (this.mode) {
            case 0:
                UniversalCheckoutPaymentActivity activity = this.activity;
                activity.loadButton.setEnabled(true);
                activity.showReadyState(message);
                activity.messageView.setTextColor(-4645860);
                return;
            case 1:
                activity = this.activity;
                activity.loadButton.setEnabled(true);
                activity.showReadyState(message);
                activity.messageView.setTextColor(-4645860);
                return;
            // The confirm step keeps the current panel and re-enables both buttons so the payment
            // can be retried. It also shows the message as a toast; duration 1 is
            // Toast.LENGTH_LONG.
            default:
                activity = this.activity;
                activity.loadButton.setEnabled(true);
                activity.confirmButton.setEnabled(true);
                activity.messageView.setText(message);
                activity.messageView.setTextColor(-4645860);
                Toast.makeText(activity, message, 1).show();
                return;
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // These are two text constants for the confirm path: the plain completion message, and the
        // empty suffix used when no receipt id came back.
        String completedText = "✓ PAYMENT COMPLETED";
        String noReceipt = "";
        UniversalCheckoutPaymentActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    activity.loadButton.setEnabled(true);
                    JSONObject optJSONObject = response.optJSONObject("data");
                    // A missing data object is replaced by an empty one, so optString returns an
                    // empty string. Any response whose paymentKind is not exactly
                    // "UNIVERSAL_CHECKOUT" is therefore handed to the merchant payment screen.
                    if ("UNIVERSAL_CHECKOUT"
                            .equals((optJSONObject == null ? new JSONObject() : optJSONObject).optString("paymentKind"))) {
                        activity.loadPayment();
                    } else {
                        // Other payment kinds are forwarded: the activity's payment id is
                        // URI-encoded into the intent data, the merchant screen is started, and
                        // this activity finishes so it is removed from the back stack.
                        Intent intent = new Intent(activity, MerchantPaymentActivity.class);
                        intent.setData(Uri.parse("" + Uri.encode(activity.paymentId)));
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    return;
                }
            case 1:
                {
                    activity.loadButton.setEnabled(true);
                    JSONObject optJSONObject = response.optJSONObject("data");
                    // Without a data object only the ready state message changes, and the result
                    // panel keeps whatever it showed before.
                    if (optJSONObject == null) {
                        activity.showReadyState("Checkout unavailable");
                    } else {
                        boolean videoContent = optJSONObject.optBoolean("videoContent", false);
                        boolean liveContent = optJSONObject.optBoolean("liveContent", false);
                        String thumbnailUrl = optJSONObject.optString("thumbnailUrl", "");
                        // A missing status defaults to AWAITING_CONFIRMATION, so a response that
                        // omits it shows the PIN form. A missing amount renders as 0.
                        String status = optJSONObject.optString("status", "AWAITING_CONFIRMATION");
                        long amount = optJSONObject.optLong("amount", 0L);
                        activity.resultPanel.setVisibility(0);
                        // Live content takes precedence over video, so a response with both flags
                        // true gets the live badge.
                        activity.statusBadge.setText(liveContent ? "🔴  VERIFIED LIVE ACCESS"
                                : videoContent ? "🎬  VERIFIED VIDEO CONTENT" : "T-PAY • VERIFIED CHECKOUT");
                        activity.merchantNameView.setText(StringUtil.orDefault(optJSONObject.optString("ownerName"), "T-Pay Creator"));
                        activity.paymentIdView.setText(UniversalCheckoutPaymentActivity.valueOrDefault(optJSONObject.optString("title"),
                                "Universal Checkout"));
                        activity.detailView.setText(UniversalCheckoutPaymentActivity.valueOrDefault(optJSONObject.optString("description"),
                                "Secure T-Pay payment"));
                        activity.paymentIdLabel.setText("Payment ID: " + optJSONObject.optString("paymentId", activity.paymentId));
                        // The amount is a whole number, so the pattern only adds grouping: 1234567
                        // becomes "1,234,567" and 0 becomes "0".
                        activity.amountView.setText("" + new DecimalFormat("#,##0.##").format((double) amount));
                        // The thumbnail is shown only when the content is video or live and a URL
                        // is present; setVisibility(8) is View.GONE and 0 is View.VISIBLE. For
                        // example, videoContent true with an empty URL still hides the image.
                        if (!videoContent && !liveContent || TextUtils.isEmpty(thumbnailUrl)) {
                            activity.merchantImage.setVisibility(8);
                        } else {
                            activity.merchantImage.setVisibility(0);
                            ((ImageRequest) com.bumptech.glide.Glide.with(activity).load(thumbnailUrl).centerCrop()).into(activity.merchantImage);
                        }
                        // Only AWAITING_CONFIRMATION and PENDING keep the payment open; any other
                        // status hides the PIN field and confirm button. COMPLETED and HELD both
                        // read as completed, and any other value, for example FAILED, appears as
                        // "Payment status: FAILED".
                        if (!"AWAITING_CONFIRMATION".equals(status) && !"PENDING".equals(status)) {
                            activity.pinInput.setVisibility(8);
                            activity.confirmButton.setVisibility(8);
                            if (!"COMPLETED".equals(status) && !"HELD".equals(status)) {
                                activity.messageView.setText("Payment status: " + status);
                                activity.messageView.setTextColor(-12102295);
                            } else {
                                activity.messageView.setText("✓ PAYMENT COMPLETED");
                                activity.messageView.setTextColor(-16221621);
                            }
                        } else {
                            // The instruction text follows the same live-over-video precedence as
                            // the badge. The confirm button is re-enabled and relabeled every time
                            // an open checkout loads.
                            activity.messageView.setText(liveContent
                                    ? "Review this LIVE event and ticket amount, enter your Wallet PIN, then confirm payment. The waiting LIVE screen can unlock automatically."
                                    : videoContent
                                    ? "Review this video/content and amount, enter your Wallet PIN, then confirm payment."
                                    : "Review the checkout and amount, enter your Wallet PIN, then confirm payment.");
                            activity.messageView.setTextColor(-12102295);
                            activity.pinInput.setVisibility(0);
                            activity.confirmButton.setVisibility(0);
                            activity.confirmButton.setEnabled(true);
                            activity.confirmButton.setText("CONFIRM & PAY");
                        }
                    }
                    return;
                }
            default:
                {
                    activity.loadButton.setEnabled(true);
                    JSONObject optJSONObject = response.optJSONObject("data");
                    // A missing data object becomes an empty one, so every id below reads as an
                    // empty string. In that case no runnable is scheduled and no access button
                    // appears; only completion text is shown.
                    if (optJSONObject == null) {
                        optJSONObject = new JSONObject();
                    }
                    String entitlementId = optJSONObject.optString("entitlementId");
                    String resumeUrl = optJSONObject.optString("resumeUrl");
                    String receiptId = optJSONObject.optString("receiptId");
                    String transactionId = optJSONObject.optString("transactionId");
                    // The PIN text is cleared before its field is hidden, so the entered PIN does
                    // not remain in the view.
                    activity.pinInput.setText("");
                    activity.pinInput.setVisibility(8);
                    activity.confirmButton.setVisibility(8);
                    activity.statusBadge.setText("✓  T-PAY PAYMENT CONFIRMED");
                    activity.statusBadge.setTextColor(-16221621);
                    activity.statusBadge.setBackground(activity.createRoundedBackground(-2294553, activity.dpToPx(14), -7934036));
                    activity.messageView.setTextColor(-16221621);
                    // The outcome order matters: an education purchase with an entitlement wins,
                    // then a manually entered payment id, then a resume URL, and only then the
                    // plain completed or held message. For example, educationPurchase true without
                    // an entitlementId falls through to the manual-id check.
                    if (activity.educationPurchase && !TextUtils.isEmpty(entitlementId)) {
                        activity.messageView.setText("✓ PAYMENT COMPLETED • Unlocking your Educational Center content…");
                        activity.detailView.setText("Your Educational Center purchase is confirmed. T-Pay is returning to the learning resource now.");
                        // The entitlement id goes to NavigateRunnable kind 0 after 650 ms on the
                        // main looper, so the confirmation text is visible before that runnable
                        // runs.
                        new Handler(Looper.getMainLooper()).postDelayed(new NavigateRunnable(this, entitlementId, 0), 650L);
                    } else if (activity.manualPaymentId) {
                        activity.messageView.setText("✓ PAYMENT COMPLETED • The original video/player will resume automatically.");
                        // The receipt line is appended only when a receipt id came back, and a
                        // missing transaction id is shown as "Recorded".
                        activity.detailView.setText(new StringBuilder("Transaction: ")
                                .append(UniversalCheckoutPaymentActivity.valueOrDefault(transactionId, "Recorded"))
                                .append(!TextUtils.isEmpty(receiptId) ? "\nReceipt: " + receiptId : noReceipt)
                                .append("\n\nYou can leave this payment device here. No action is required on the original video screen.")
                                .toString());
                        // The access button appears only when there is an entitlement id, and its
                        // listener receives that id with kind 0.
                        if (!TextUtils.isEmpty(entitlementId)) {
                            activity.accessButton.setVisibility(0);
                            activity.accessButton.setOnClickListener(new AccessClickListener(this, entitlementId, 0));
                        }
                    } else {
                        boolean empty = TextUtils.isEmpty(resumeUrl);
                        TextView messageView = activity.messageView;
                        // A non-empty resumeUrl is passed to NavigateRunnable kind 1 after the
                        // same 650 ms delay.
                        if (!empty) {
                            messageView.setText("✓ PAYMENT COMPLETED • Returning to your paid video…");
                            activity.detailView.setText(new StringBuilder("Transaction: ")
                                    .append(UniversalCheckoutPaymentActivity.valueOrDefault(transactionId, "Recorded"))
                                    .append(!TextUtils.isEmpty(receiptId) ? "\nReceipt: " + receiptId : noReceipt).toString());
                            NavigateRunnable navigate = new NavigateRunnable(this, resumeUrl, 1);
                            new Handler(Looper.getMainLooper()).postDelayed(navigate, 650L);
                        } else {
                            // With no resume URL, a HELD status picks the funds-held message. Any
                            // other status, including an empty one, gets the plain completion
                            // text.
                            messageView.setText("HELD".equals(optJSONObject.optString("status"))
                                    ? "✓ PAYMENT PROTECTED • FUNDS HELD" : completedText);
                            if (!TextUtils.isEmpty(entitlementId)) {
                                activity.detailView.setText("Your controlled access is available in My Access & Subscriptions.");
                                activity.accessButton.setVisibility(0);
                                // Here the access listener gets kind 1 instead of the kind 0 used
                                // for manually entered payment ids.
                                activity.accessButton.setOnClickListener(new AccessClickListener(this, entitlementId, 1));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
