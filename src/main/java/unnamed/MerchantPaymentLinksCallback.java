/*
 * Handles responses for the merchant payment-links screen, with mode choosing the request: 0 loads
 * the link list, 1 fetches a receipt, 2 follows a cancel and any other value follows a refund.
 * onSuccess reads the JSON data object and then builds views into the activity, opens a receipt
 * dialog, or shows a toast and reloads. onError handles the same modes. In both paths, mode 0
 * clears the activity's loading flag and re-enables its refresh button so another load can start.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.MerchantPaymentLinksActivity;

public final class MerchantPaymentLinksCallback implements ResponseCallback {
    public final int mode;
    public final MerchantPaymentLinksActivity activity;

    public MerchantPaymentLinksCallback(MerchantPaymentLinksActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        switch (this.mode) {
            case 0: {
                final MerchantPaymentLinksActivity owner = this.activity;
                owner.loading = false;
                owner.refreshButton.setEnabled(true);
                // A missing data object or items array counts as zero links instead of failing.
                final JSONObject data = response.optJSONObject("data");
                final JSONArray items = (data == null) ? null : data.optJSONArray("items");
                final int length = (items == null) ? 0 : items.length();
                // Example: one item reads "1 payment link", three read "3 payment links", and zero
                // read "0 payment links" before the empty-list message is added.
                owner.statusView.setText(length == 1 ? "1 payment link" : length + " payment links");
                if (length == 0) {
                    final TextView text = owner.createText(14, -10193781,
                            "No payment links in this filter.\nCreate a link from Merchant Center and it will appear here.",
                            false);
                    // 17 is Gravity.CENTER, so the empty-list message is centered.
                    text.setGravity(17);
                    text.setPadding(owner.dp(20), owner.dp(60), owner.dp(20), owner.dp(20));
                    owner.linksContainer.addView(text);
                    return;
                }
                for (int i = 0; i < length; i++) {
                    final JSONObject link = items.optJSONObject(i);
                    // Entries that are not JSON objects come back as null and are skipped, so they
                    // get no card.
                    if (link != null) {
                        final LinearLayout card = owner.createCard();
                        final String status = link.optString("paymentStatus", "");
                        // Underscores become spaces for display, while the colour checks below
                        // compare the raw status.
                        final String statusLabel = status.replace('_', ' ');
                        // Any status not listed below keeps this default colour.
                        int statusColor = -15766339;
                        if ("COMPLETED".equals(status)) {
                            statusColor = -16283048;
                        }
                        else if ("REFUNDED".equals(status)) {
                            statusColor = -8635667;
                        }
                        else if ("CANCELLED".equals(status) || "EXPIRED".equals(status)) {
                            statusColor = -6671342;
                        }
                        // The status label comes first, followed by the title and summary line
                        // built below. The title falls back to the description and then to
                        // "Payment link", and the summary joins the formatted amount with the
                        // order id.
                        card.addView(owner.createText(10, statusColor, statusLabel, true));
                        // The helper adds the title view to the card before the summary line is built
                        card.addView(owner.createText(14, -15254675,
                                TextUtils2.addViewThenBuilder(card,
                                        owner.createText(17, -16310991,
                                                link.optString("title", link.optString("description", "Payment link")),
                                                true), "")
                                        .append(MerchantPaymentLinksActivity.formatAmount(link.optLong("amount", 0L)))
                                        .append("  \u2022  Order ").append(link.optString("orderId", ""))
                                        .toString(), true));
                        final String continueUrl = link.optString("successDestinationUrl", "");
                        // The continue URL line appears only when successDestinationUrl is present
                        // and not empty.
                        if (!TextUtils.isEmpty(continueUrl)) {
                            card.addView(owner.createText(11, -10193781, StringUtil.concat("Continue URL: ", continueUrl), false));
                        }
                        card.addView(owner.createText(11, -7035976, "Tap to open actions and receipt", false));
                        // Tapping anywhere on the card goes to the router, which gets the activity
                        // and this link's JSON object.
                        card.setOnClickListener(new ClickActionRouter(19, owner, link));
                        owner.linksContainer.addView(card);
                    }
                }
                return;
            }
            case 1: {
                final JSONObject data2 = response.optJSONObject("data");
                final JSONObject receipt = (data2 == null) ? null : data2.optJSONObject("receipt");
                // Without a receipt object in data, the user sees only a toast and no dialog
                // opens.
                if (receipt == null) {
                    this.activity.showToast("Receipt is unavailable");
                    return;
                }
                // Builds the receipt as plain text with one labelled line per field; the dialog
                // shows this text and SHARE passes it on.
                final StringBuilder text3 = new StringBuilder("EXAMPLEPAY RECEIPT\nMerchant: ");
                TextUtils2.appendFields(receipt, "merchantName", text3, "\nPayment ID: ", "paymentId");
                final String string = text3.append("\nOrder: ").append(receipt.optString("orderId")).append("\nAmount: TZS ").append(MerchantPaymentLinksActivity.formatAmount(receipt.optLong("amount"))).append("").append(MerchantPaymentLinksActivity.formatAmount(receipt.optLong(""))).append("\nMerchant net: TZS ").append(MerchantPaymentLinksActivity.formatAmount(receipt.optLong("merchantNet"))).append("\nStatus: ").append(receipt.optString("paymentStatus")).append("\nVerification: ").append(receipt.optString("verificationCode")).toString();
                final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.activity).setTitle("Verified payment receipt");
                dialogBuilder.params.message = string;
                dialogBuilder.setNegativeButton("CLOSE", null);
                // SHARE gives the listener the same string the dialog shows, so the shared text
                // always matches what was displayed.
                dialogBuilder.setPositiveButton("SHARE", new DialogActionListener(16, this, string));
                dialogBuilder.show();
                return;
            }
            case 2: {
                // Both cancel and refund results show a toast and then reload the list, so the
                // affected card shows its new status.
                this.activity.showToast("Payment cancelled");
                this.activity.refreshLinks();
                return;
            }
            default: {
                this.activity.showToast("Payment refunded");
                this.activity.refreshLinks();
                return;
            }
        }
    }
    
    @Override
    public void onError(final String s) {
        switch (this.mode) {
            case 0: {
                // Resets the same loading state as the success path and puts the error text where
                // the link count would appear.
                this.activity.loading = false;
                this.activity.refreshButton.setEnabled(true);
                this.activity.statusView.setText(s);
                return;
            }
            case 1: {
                // A failed receipt, cancel or refund only shows the error message as a toast.
                this.activity.showToast(s);
                return;
            }
            case 2: {
                this.activity.showToast(s);
                return;
            }
            default: {
                this.activity.showToast(s);
                return;
            }
        }
    }
}
