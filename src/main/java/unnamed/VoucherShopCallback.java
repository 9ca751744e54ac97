/*
 * Turns a JSON server response into updates on a SecureVoucherShopActivity, writing its fields,
 * session values and views directly. One instance serves a single request type fixed by mode, and
 * onSuccess and onError branch on that same mode. The stock and purchase branches first reset
 * stockChecking or purchasing, the loading state and the refresh button. The purchase branches
 * then call checkStock or refreshSummary.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import tellalin.malipo.R;
import tellalin.malipo.activities.SecureVoucherShopActivity;

// Handles voucher shop responses: mode 0 refreshes the balance, mode 1 loads the stock, any other mode finishes a purchase.
public final class VoucherShopCallback implements ResponseCallback {
    public final int mode;
    public final SecureVoucherShopActivity activity;

    public VoucherShopCallback(SecureVoucherShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(org.json.JSONObject response) {
        switch (this.mode) {
            case 0: {
                // A missing data object leaves both the stored and the shown balance untouched.
                org.json.JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    String defaultValue = this.activity.session.getString("mainBalance");
                    // The stored balance is the fallback when mainBalance is absent, so such a
                    // response rewrites the same value; an empty result skips both the store and
                    // the label.
                    defaultValue = data.optString("mainBalance", defaultValue);
                    if (!TextUtils.isEmpty(defaultValue)) {
                        this.activity.session.putString("mainBalance", defaultValue);
                        this.activity.walletBalanceText.setText("" + this.activity.formatAmount(defaultValue));
                    }
                }
                break;
            }
            case 1: {
                this.activity.stockChecking = false;
                this.activity.setLoading(false);
                this.activity.refreshButton.setEnabled(true);
                java.util.ArrayList selected = this.activity.selectedItems;
                // The previous offers are dropped before parsing, so the list is replaced rather
                // than appended to. A missing data object or offers array leaves it empty, which
                // shows the empty text.
                selected.clear();
                org.json.JSONObject data = response.optJSONObject("data");
                org.json.JSONArray offers = data == null ? null : data.optJSONArray("offers");
                if (offers != null) {
                    for (int offerIndex = 0; offerIndex < offers.length(); offerIndex++) {
                        org.json.JSONObject offerObject = offers.optJSONObject(offerIndex);
                        if (offerObject != null) {
                            int exposedAvailable = offerObject.optInt("available", 0);
                            // Offers with no exposed stock are skipped entirely.
                            if (exposedAvailable > 0) {
                                // totalAvailable defaults to available, and the larger of the two
                                // is kept. Example: available 10 with totalAvailable 35 stores 10
                                // and 35; available 10 with totalAvailable 4 stores 10 and 10.
                                int realAvailable = offerObject.optInt("totalAvailable", exposedAvailable);
                                int stable = Math.max(exposedAvailable, realAvailable);
                                // price falls back to value when the offer has no price.
                                selected.add(new VoucherOffer(offerObject.optInt("value"), offerObject.optInt("price", offerObject.optInt("value")), exposedAvailable, stable));
                            }
                        }
                    }
                }
                this.activity.offersAdapter.notifyDataSetChanged();
                this.activity.emptyText.setVisibility(selected.isEmpty() ? View.VISIBLE : View.GONE);
                this.activity.offersList.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
                this.activity.statusText.setText(selected.isEmpty() ? "No vouchers are currently available." : "Fast stock mode: 10 vouchers are enabled at a time. Tap + after reaching 10 to load the next secure batch; codes stay protected until payment succeeds.");
                this.activity.refreshSummary();
                break;
            }
            default: {
                this.activity.purchasing = false;
                this.activity.setLoading(false);
                this.activity.refreshButton.setEnabled(true);
                this.activity.statusMessage = "";
                // The pending request id and fingerprint are cleared only on success; the error
                // branch leaves them in the session, in line with its advice to retry with the
                // same selection and PIN.
                this.activity.session.putString("pending_voucher_purchase_request_id", "");
                this.activity.session.putString("pending_voucher_purchase_fingerprint", "");
                org.json.JSONObject data = response.optJSONObject("data");
                // Without data the purchase is still reported as complete, but no balance update
                // or dialog follows, only a stock check.
                if (data == null) {
                    this.activity.statusText.setText("Purchase completed. Open My Vouchers to view your codes.");
                    this.activity.checkStock();
                    break;
                }
                String balanceAfter = data.optString("balanceAfter", "");
                if (!TextUtils.isEmpty(balanceAfter)) {
                    this.activity.session.putString("mainBalance", balanceAfter);
                    this.activity.walletBalanceText.setText("" + this.activity.formatAmount(balanceAfter));
                }
                // A true idempotentReplay flag selects the message saying the earlier request was
                // not charged twice; an absent flag counts as false.
                this.activity.statusText.setText(data.optBoolean("idempotentReplay", false) ? "Purchase confirmed safely. Your previous request was not charged twice." : "Voucher purchase completed successfully.");
                java.text.NumberFormat numberFormat = this.activity.numberFormat;
                View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_voucher_purchase_success, null, false);
                android.widget.TextView orderText = dialogView.findViewById(R.id.textVoucherSuccessOrder);
                android.widget.TextView summaryText = dialogView.findViewById(R.id.textVoucherSuccessSummary);
                android.widget.TextView codesText = dialogView.findViewById(R.id.textVoucherSuccessCodes);
                android.widget.Button copyButton = dialogView.findViewById(R.id.buttonCopyVoucherCodes);
                android.widget.Button mineButton = dialogView.findViewById(R.id.buttonOpenMyVouchers);
                android.widget.Button doneButton = dialogView.findViewById(R.id.buttonVoucherDone);
                // purchaseId is preferred, then orderId, then an empty string, in which case the
                // order line shows only its prefix.
                String purchaseExternalId = data.optString("purchaseId", data.optString("orderId", ""));
                org.json.JSONArray purchasedVouchers = data.optJSONArray("vouchers");
                StringBuilder codeText = new StringBuilder();
                int totalAmount = data.optInt("totalAmount", 0);
                int count = 0;
                if (purchasedVouchers != null) {
                    for (int voucherIndex = 0; voucherIndex < purchasedVouchers.length(); voucherIndex++) {
                        org.json.JSONObject voucherObject = purchasedVouchers.optJSONObject(voucherIndex);
                        if (voucherObject != null) {
                            // count includes only non-null entries of vouchers, so it can be
                            // smaller than the array length; it drives the singular or plural
                            // wording of the summary.
                            count++;
                            // Brand falls back to the activity's brand. Every entry ends with two
                            // newlines, and the trim before display removes them from the last
                            // entry.
                            codeText.append(voucherObject.optString("brand", this.activity.brand)).append("").append(numberFormat.format(voucherObject.optInt("value"))).append("\n").append(voucherObject.optString("code")).append("").append(numberFormat.format(voucherObject.optInt("price"))).append("\nAdded by: ").append(voucherObject.optString("addedByName", "")).append("\n\n");
                        }
                    }
                }
                orderText.setText("Transaction • " + purchaseExternalId);
                // totalAmount defaults to 0, and the balance line falls back to "0" when
                // balanceAfter is absent, unlike the session update above, which skips an empty
                // value.
                summaryText.setText(count + (count == 1 ? " voucher purchased" : " vouchers purchased") + "" + numberFormat.format(totalAmount) + "\nNew balance • TZS " + this.activity.formatAmount(data.optString("balanceAfter", "0")));
                codesText.setText(codeText.toString().trim());
                AlertDialogBuilder purchaseDialogBuilder = new AlertDialogBuilder(this.activity).setView(dialogView);
                purchaseDialogBuilder.params.cancelable = false;
                AlertDialog2 purchaseDialog = purchaseDialogBuilder.create();
                // The codes text and the dialog are handed to the button listeners, so the copy
                // and My Vouchers actions receive this purchase's codes and dialog.
                final StringBuilder finalCodeText = codeText;
                final AlertDialog2 finalDialog = purchaseDialog;
                copyButton.setOnClickListener(new ClickActionRouter(25, this.activity, finalCodeText));
                mineButton.setOnClickListener(new ClickActionRouter(26, this.activity, finalDialog));
                doneButton.setOnClickListener(new ClickListener(finalDialog, 6));
                purchaseDialog.show();
                this.activity.checkStock();
                break;
            }
        }
    }

    @Override
    public final void onError(String message) {
        switch (this.mode) {
            case 0: {
                // On failure the label is rewritten from the balance kept in the session.
                this.activity.walletBalanceText.setText("" + this.activity.formatAmount(this.activity.session.getString("mainBalance")));
                break;
            }
            case 1: {
                this.activity.stockChecking = false;
                this.activity.setLoading(false);
                this.activity.refreshButton.setEnabled(true);
                // An empty error message is replaced by a fixed stock message; the offer list
                // keeps its previous contents.
                this.activity.statusText.setText(TextUtils.isEmpty(message) ? "Unable to load voucher stock." : message);
                break;
            }
            default: {
                this.activity.purchasing = false;
                this.activity.setLoading(false);
                this.activity.refreshButton.setEnabled(true);
                this.activity.refreshSummary();
                // An empty message becomes a fixed retry notice; the final text is shown in
                // statusText and also used for the phrase check below.
                message = TextUtils.isEmpty(message) ? "Voucher purchase could not be confirmed yet. Your request is protected; tap BUY again with the same selection and PIN to safely confirm the same purchase." : message;
                this.activity.statusText.setText(message);
                // Locale.US keeps the lowercasing independent of the device locale, so the English
                // phrase match behaves the same on every device.
                String normalizedMessage = message.toLowerCase(java.util.Locale.US);
                // A message naming the wallet PIN opens a dialog offering to create one; every
                // other message is shown as a long toast instead.
                if (normalizedMessage.contains("set your wallet pin") || normalizedMessage.contains("wallet pin before")) {
                    AlertDialogBuilder pinDialogBuilder = new AlertDialogBuilder(this.activity).setTitle("Wallet PIN required");
                    pinDialogBuilder.params.message = "Create your wallet PIN first, then return here to complete the same voucher purchase.";
                    pinDialogBuilder.setNegativeButton("NOT NOW", null);
                    pinDialogBuilder.setPositiveButton("CREATE PIN", new DialogClickHandler(this, 14));
                    pinDialogBuilder.show();
                } else {
                    android.widget.Toast.makeText(this.activity, message, android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
