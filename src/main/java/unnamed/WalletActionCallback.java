/*
 * Handles the server reply for four wallet flows, and kind chooses which one runs. Kind 0 finishes
 * a secure transfer and shows a receipt. Kind 1 turns a customer check into a T-Pay top-up
 * confirmation. Kind 2 checks fresh deposit limits and then submits a mobile-money deposit, and
 * any other kind prices a withdrawal and asks for confirmation with a PIN. The input and dialog
 * fields change type by kind, so the constructor used must match the branch that will cast them.
 * Each branch writes flags, texts and dialogs straight into its activity and hands the next step
 * to request or listener objects.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.SecureWalletTransferActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.WalletTopUpActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

public final class WalletActionCallback implements ResponseCallback {
    /**
     * Selects the branch in both onResponse and onFailure. Kinds 0 and 1 are fixed by their own
     * constructors, while the generic constructor accepts any value.
     */
    public final int kind;
    public final BaseActivity activity;
    public final long amount;
    /**
     * Holds the recipient number for kind 0, the PIN field for kind 1, the auth token for kind 2
     * and the phone number for the remaining kinds.
     */
    public final Object input;
    /**
     * Holds the progress dialog for kind 0, the verification dialog for kind 1, the phone number
     * for kind 2 and the recipient's name for the remaining kinds.
     */
    public final Object dialog;

    /**
     * Builds the kind 0 callback, whose progress dialog is dismissed on either outcome.
     */
    public WalletActionCallback(SecureWalletTransferActivity activity, AlertDialog progressDialog, String recipientNumber, long amount) {
        kind = 0;
        this.activity = activity;
        this.dialog = progressDialog;
        this.input = recipientNumber;
        this.amount = amount;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            case 0: {
                AlertDialog dialog = (AlertDialog) this.dialog;
                SecureWalletTransferActivity activity = (SecureWalletTransferActivity) this.activity;
                // The flag is cleared first, so the send button state computed further down sees
                // no transfer pending.
                activity.transferPending = false;
                // Dismisses only while the activity is alive and the dialog is still showing, so a
                // late reply does not touch a closing window.
                if (!activity.isFinishing() && dialog.isShowing()) dialog.dismiss();
                JSONObject data = response.optJSONObject("data");

                String transactionId, finalWalletBalance;
                // Without data, both the balance and the transfer id stay empty, which skips the
                // balance update and leaves the transaction and balance lines out of the receipt.
                if (data == null) {
                    finalWalletBalance = "";
                } else {
                    finalWalletBalance = data.optString("balanceAfter",
                            "");
                }
                if (data == null) transactionId = "";
                else transactionId = data.optString("transferId", "");
                TextView recipientNameText = activity.recipientNameText;
                // When the reply omits them, the name falls back to the one already shown on
                // screen and the phone falls back to the number this callback was built with.
                String recipientName = data == null ? recipientNameText.getText().toString()
                        : data.optString("recipientName", recipientNameText.getText().toString());
                String recipientPhone = data == null ? (String) this.input : data.optString("recipientNumber", (String) this.input);
                // Only a non-empty balanceAfter updates the stored main balance and the balance
                // label.
                if (!TextUtils.isEmpty(finalWalletBalance)) {
                    activity.session.put("mainBalance", finalWalletBalance);
                    activity.balanceText.setText("TZS " + SecureWalletTransferActivity.formatNumber(finalWalletBalance));
                }

                // A success clears every entry in the wallet_transfer_retry preferences and resets
                // the amount, PIN and button before the receipt appears.
                activity.getSharedPreferences("wallet_transfer_retry", 0).edit().clear().apply();
                activity.amountInput.setText("");
                activity.pinInput.setText("");
                activity.sendButton.setText("TRANSFER SECURELY");
                activity.updateSendButton();

                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(1);
                layout.setGravity(Gravity.CENTER);
                layout.setPadding(activity.dp(26), activity.dp(24), activity.dp(26), activity.dp(18));

                TextView checkMark = activity.createTextView(38, -1, "\u2713", true);
                checkMark.setGravity(Gravity.CENTER);
                GradientDrawable circleDrawable = new GradientDrawable();
                circleDrawable.setShape(GradientDrawable.OVAL);
                circleDrawable.setColor(Color.parseColor("#078A58"));
                checkMark.setBackground(circleDrawable);

                LinearLayout.LayoutParams checkMarkParams = new LinearLayout.LayoutParams(activity.dp(68), activity.dp(68));
                layout.addView(checkMark, checkMarkParams);

                TextView title = activity.createTextView(23, Color.parseColor("#071D31"), "Transfer completed", true);
                title.setGravity(Gravity.CENTER);
                title.setPadding(0, activity.dp(14), 0, activity.dp(7));

                // Adds the title to the layout and starts the summary text with "TZS "
                StringBuilder bodyBuilder = LayoutUtils.addViewAndBuild(layout, title, "TZS ");
                // The body lists the amount, then the name and phone on their own lines. After a
                // blank line come the transaction line, if transferId was sent, and the new
                // balance line, if balanceAfter was sent.
                bodyBuilder.append(SecureWalletTransferActivity.formatNumber(String.valueOf(this.amount)))
                        .append(" sent to\n")
                        .append(recipientName)
                        .append("\n")
                        .append(recipientPhone);

                if (!TextUtils.isEmpty(transactionId)) {
                    bodyBuilder.append("\n\nTransaction: ").append(transactionId);
                }

                if (!TextUtils.isEmpty(finalWalletBalance)) {
                    bodyBuilder.append("\nNew balance: TZS ").append(SecureWalletTransferActivity.formatNumber(finalWalletBalance));
                }

                TextView body = activity.createTextView(14, Color.parseColor("#53677B"), bodyBuilder.toString(), false);
                body.setGravity(Gravity.CENTER);
                layout.addView(body);

                // DONE has no listener, so it only closes the receipt. The limits and the
                // recipient lookup are then refreshed.
                new AlertDialog.Builder(activity).setView(layout).setPositiveButton("DONE", null).show();
                activity.loadLimits(false);
                activity.lookupRecipient(false);
                return;
            }
            case 1: {
                TPayAgentActivity tPayAgentActivity = (TPayAgentActivity) this.activity;
                // A null reply, or one without data, counts as unverified, and button -1 of the
                // verification dialog is enabled again so the agent can retry.
                JSONObject payload = response == null ? null : response.optJSONObject("data");
                if (payload == null) {
                    ((AlertDialog2) this.dialog).getButton(-1).setEnabled(true);
                    Toast.makeText(tPayAgentActivity, "Customer details could not be verified.", Toast.LENGTH_LONG).show();
                    return;
                }
                String nameTxt = TPayAgentActivity.trimOrEmpty(payload.optString("customerName"));
                String numberTxt = TPayAgentActivity.trimOrEmpty(payload.optString("customerNumber"));
                // Server values take priority: amount falls back to the requested amount, fee to 0
                // and the total charge to the amount. A reply holding only amount 5000 therefore
                // shows fee 0 and a total of 5000.
                long finalAmount = payload.optLong("amount", this.amount);
                long serviceFee = payload.optLong("fee", 0L);
                long totalCustomerCharge = payload.optLong("totalCustomerCharge", finalAmount);
                // An empty customer name is shown as TELLALIN Customer, and the recipient number
                // row drops all spaces.
                String safeName = nameTxt.isEmpty() ? "TELLALIN Customer" : nameTxt;
                // One transaction id is made per verified reply and kept by the TopUpRequest, so
                // pressing SEND again on this dialog reuses the same id.
                String txId = "TPAI-" + UUID.randomUUID();
                // The holder is given to the request before the confirmation dialog exists and is
                // filled just before show, which lets the request reach that dialog.
                AlertDialog2[] refHolder = new AlertDialog2[1];
                AlertDialog2 dialog2 = (AlertDialog2) this.dialog;
                TaskDispatchRunnable taskDispatchRunnable = new TaskDispatchRunnable(dialog2, 20);
                EditText pinField = (EditText) this.input;
                String finalNumber = numberTxt;
                long customerWalletCredit = finalAmount;
                TopUpRequest topUpRequest = new TopUpRequest(this, pinField, finalNumber, customerWalletCredit, txId, refHolder, dialog2);
                TPayAgentActivity activity1 = tPayAgentActivity;
                LinearLayout dialog4 = new LinearLayout(activity1);
                dialog4.setOrientation(LinearLayout.VERTICAL);
                dialog4.setPadding(activity1.dp(18), activity1.dp(18), activity1.dp(18), activity1.dp(18));
                dialog4.setBackground(TPayAgentActivity.roundedBackground(-1, activity1.dp(22), -2365454, activity1.dp(1)));
                dialog4.addView(activity1.createLabel(12, -15763858, "T-PAY \u2022 TOP UP CONFIRMATION", true));
                TextView view = activity1.createLabel(22, -15788246, "Confirm customer wallet credit", true);
                view.setPadding(0, activity1.dp(8), 0, activity1.dp(4));
                dialog4.addView(view);
                dialog4.addView(activity1.createLabel(13, -10193781, "Review the verified TELLALIN number, customer name and amount before you send the wallet credit.", false
                ));

                LinearLayout dialog5 = new LinearLayout(activity1);
                dialog5.setOrientation(LinearLayout.VERTICAL);
                dialog5.setPadding(activity1.dp(16), activity1.dp(16), activity1.dp(16), activity1.dp(16));
                dialog5.setBackground(TPayAgentActivity.roundedBackground(-16641249, activity1.dp(18), -16239804, activity1.dp(1)));
                LinearLayout.LayoutParams hero = new LinearLayout.LayoutParams(-1, -2);
                hero.topMargin = activity1.dp(18);
                hero.bottomMargin = activity1.dp(14);
                dialog4.addView(dialog5, hero);
                dialog5.addView(activity1.createLabel(11, -8530993, "AMOUNT TO CREDIT", true));
                // The large figure is the wallet credit, which equals the amount, while the
                // smaller line underneath shows totalCustomerCharge.
                TextView amountText = activity1.createLabel(28, -1, "TZS ".concat(TPayAgentActivity.formatDecimalAmount(customerWalletCredit)), true);
                amountText.setPadding(0, activity1.dp(6), 0, activity1.dp(4));
                dialog5.addView(amountText);
                dialog5.addView(activity1.createLabel(12, -3418655, "Wallet credit after confirmation \u2022 TZS ".concat(TPayAgentActivity.formatDecimalAmount(totalCustomerCharge)), false)
                );
                dialog4.addView(activity1.createDetailRow("Recipient number", TPayAgentActivity.trimOrEmpty(finalNumber).replace(" ", "")));
                dialog4.addView(activity1.createDetailRow("Customer name", safeName));
                dialog4.addView(activity1.createDetailRow("Service fee", "TZS ".concat(TPayAgentActivity.formatDecimalAmount(serviceFee))));
                TextView notice = activity1.createLabel(12, -12102295, "This confirmation is protected against duplicate credit. If a response delays, you can safely retry the same SEND action.", false);

                notice.setPadding(0, activity1.dp(14), 0, activity1.dp(14));

                dialog4.addView(notice);
                LinearLayout buttonRow = new LinearLayout(activity1);
                buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                buttonRow.setGravity(Gravity.CENTER_VERTICAL);
                View cancel = activity1.createActionButton(-1, -2024120, -78381, "CANCEL");
                View confirm = activity1.createActionButton(-1245441, -15419226, -15763858, "SEND");

                LinearLayout.LayoutParams actionParams =
                        new LinearLayout.LayoutParams(0, activity1.dp(52), 1f);

                buttonRow.addView(cancel, actionParams);
                buttonRow.addView(new View(activity1),
                        new LinearLayout.LayoutParams(activity1.dp(14), activity1.dp(1)));
                buttonRow.addView(confirm, actionParams);

                dialog4.addView(buttonRow);
                AlertDialogBuilder confirmBuilder = new AlertDialogBuilder(activity1).setView(dialog4);
                confirmBuilder.params.cancelable = true;
                AlertDialog2 confirmDialog = confirmBuilder.create();
                // CANCEL is routed together with the dispatch runnable built on the verification
                // dialog. SEND hands the top-up request and its own button to its click listener.
                cancel.setOnClickListener(new ClickActionRouter(29, confirmDialog, taskDispatchRunnable));
                confirm.setOnClickListener(new ActionClickListener3(0, topUpRequest, confirm));
                // Filled before show, so any SEND click already finds the dialog in the holder.
                refHolder[0] = confirmDialog;
                confirmDialog.show();
                return;
            }
            case 2: {
                WalletTopUpActivity topUpActivity = (WalletTopUpActivity) this.activity;
                // Cleared on arrival and set again only when a deposit is actually submitted.
                topUpActivity.statusRequestInFlight = false;
                JSONObject data1 = response.optJSONObject("data");
                JSONObject walletProfile = data1 == null ? null : data1.optJSONObject("operationControls");
                // Applies the operationControls object, or null when it is absent. The checks
                // below read the flags and limits found on the activity after this call.
                WalletTopUpActivity.applyDepositLimits(topUpActivity, walletProfile);
                // The checks run in order, and the first one that fails stops the deposit: limits
                // not loaded, deposit not allowed, below minimum, above maximum. A maximum of 0
                // means no upper bound, so with minimum 1000 and maximum 0, an amount of 500 fails
                // the minimum check and 2000000 passes.
                if (!topUpActivity.limitsLoaded) {
                    Toast.makeText(topUpActivity, "Checking your latest deposit limits. " +
                            "Please try again in a moment.", Toast.LENGTH_LONG).show();
                }
                else if (!topUpActivity.depositAllowed) {
                    Toast.makeText(topUpActivity, topUpActivity.limitsMessage, Toast.LENGTH_LONG).show();
                }
                else if (this.amount < topUpActivity.minimumAmount) {
                    String message = "Minimum deposit for your wallet is TZS " +
                            WalletTopUpActivity.formatAmount(topUpActivity.minimumAmount) + ".";
                    topUpActivity.amountInput.setError(message);
                    topUpActivity.amountInput.requestFocus();
                    Toast.makeText(topUpActivity, message, Toast.LENGTH_LONG).show();
                }
                else if (topUpActivity.maximumAmount > 0L && this.amount > topUpActivity.maximumAmount) {
                    String message = "Maximum deposit for your wallet is TZS " +
                            WalletTopUpActivity.formatAmount(topUpActivity.maximumAmount) + ".";
                    topUpActivity.amountInput.setError(message);
                    topUpActivity.amountInput.requestFocus();
                    Toast.makeText(topUpActivity, message, Toast.LENGTH_LONG).show();
                }
                else {
                    String authToken = (String) this.input;
                    String normalizedPhone = (String) this.dialog;
                    // An attempt id is made only when none is active, so a retried deposit reuses
                    // it. It is a random UUID with the dashes removed, 32 hex characters, and it
                    // is saved with the amount and phone before the request is sent.
                    if (TextUtils.isEmpty(topUpActivity.activeAttemptId)) {
                        topUpActivity.activeAttemptId = UUID.randomUUID().toString().replace("-", "");
                        topUpActivity.saveDepositState(this.amount, "", topUpActivity.activeAttemptId,
                                normalizedPhone);
                    }
                    // Marks a request as running again, this time for the deposit itself.
                    topUpActivity.statusRequestInFlight = true;
                    topUpActivity.showDepositInProgress();
                    topUpActivity.stopWaiting("");
                    LinearLayout progressLayout = new LinearLayout(topUpActivity);
                    progressLayout.setOrientation(LinearLayout.VERTICAL);
                    // Converts 20 density-independent pixels to pixels: at density 2.0 this is 40,
                    // with 20 at the top.
                    int padding = Math.round(topUpActivity.getResources()
                            .getDisplayMetrics().density * 20f);
                    progressLayout.setPadding(padding, padding / 2,
                            padding, padding);
                    TextView amountText = new TextView(topUpActivity);
                    amountText.setText("TZS " + WalletTopUpActivity.formatAmountText(String.valueOf(this.amount)) +
                            " \u2022 " + normalizedPhone);
                    amountText.setTextSize(18f);
                    amountText.setTextColor(-15719617);
                    amountText.setTypeface(Typeface.DEFAULT_BOLD);
                    progressLayout.addView(amountText);

                    topUpActivity.progressText = new TextView(topUpActivity);
                    topUpActivity.progressText.setText("Contacting your mobile operator\u2026\n" +
                            "Do not submit another deposit.");
                    topUpActivity.progressText.setTextSize(14f);
                    topUpActivity.progressText.setTextColor(-12102295);
                    topUpActivity.progressText.setPadding(0, padding / 2, 0, padding / 2);
                    progressLayout.addView(topUpActivity.progressText);

                    ProgressBar progressBar = new ProgressBar(topUpActivity, null, android.R.attr.progressBarStyleHorizontal);
                    // The bar starts full at 90 of 90, matching the 01:30 label read as 90
                    // seconds, and the countdown timer is given the bar.
                    progressBar.setMax(90);
                    progressBar.setProgress(90);
                    progressLayout.addView(progressBar, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, Math.round(topUpActivity.getResources()
                            .getDisplayMetrics().density * 8f)
                    ));
                    topUpActivity.hintText = new TextView(topUpActivity);
                    topUpActivity.hintText.setText("01:30");
                    topUpActivity.hintText.setTextSize(28f);
                    topUpActivity.hintText.setTextColor(-16221613);
                    topUpActivity.hintText.setTypeface(Typeface.DEFAULT_BOLD);
                    topUpActivity.hintText.setPadding(0, padding / 2, 0, 0);
                    progressLayout.addView(topUpActivity.hintText);

                    // Not cancelable, so the waiting dialog stays open until code dismisses it.
                    topUpActivity.waitingDialog = new AlertDialog.Builder(topUpActivity)
                            .setTitle("Preparing mobile-money prompt")
                            .setView(progressLayout).setCancelable(false).create();
                    topUpActivity.waitingDialog.show();
                    topUpActivity.pollTimer = new DepositCountdownTimer(topUpActivity, progressBar).start();
                    topUpActivity.statusText.setText("Submitting your mobile-money request\u2026\n\n" +
                            "The authorization prompt may take a few minutes. Do not press deposit again or create another request.");
                    // The id is read after it may have been created above, so the request carries
                    // the attempt saved for this deposit.
                    String attemptId = topUpActivity.activeAttemptId;
                    DepositCallback depositCallback = new DepositCallback(topUpActivity, normalizedPhone, this.amount);
                    JSONObject requestBody = CloudRequests.buildRequestBody(authToken, depositCallback);
                    // With a null body no request is sent, and the method returns here.
                    if (requestBody == null) {
                        return;
                    }
                    try {
                        requestBody.put("phoneNumber", normalizedPhone);
                        requestBody.put("amount", this.amount);
                        // The id is trimmed, and a null id is sent as an empty string.
                        requestBody.put("attemptId", attemptId != null ? attemptId.trim() : "");
                    } catch (JSONException e) {
                        depositCallback.onFailure("Could not prepare mobile money deposit.");
                        return;
                    }
                    CloudRequests.callFunction("walletCreateMobileDeposit", requestBody, depositCallback, 15000, 45000);
                    return;
                }
                // Reached only from the four rejection branches, since a submitted deposit returns
                // earlier.
                topUpActivity.refreshLimitsUi();
                return;
            }
            default: {
                WalletWithdrawActivity withdrawActivity = (WalletWithdrawActivity) this.activity;
                // The request is over, so the flag and progress bar are cleared before any result
                // is shown.
                withdrawActivity.withdrawInProgress = false;
                withdrawActivity.progressBar.setVisibility(View.GONE);
                JSONObject feeData = response.optJSONObject("data");
                // Without fee data, the withdrawal stops at a result dialog and the limits UI is
                // redrawn.
                if (feeData == null) {
                    withdrawActivity.showResultDialog("Unable to continue",
                            "Provider fee information is unavailable.", false);
                    withdrawActivity.updateLimitsUi();
                    return;
                }
                // Limits change only when the reply holds their keys. The minimum is raised to at
                // least 1000 and the maximum to at least 0, so a minimum of 500 becomes 1000 and a
                // maximum of -1 becomes 0.
                if (feeData.has("minimumAmount")) {
                    withdrawActivity.minimumAmount = Math.max(1_000L,
                            feeData.optLong("minimumAmount", withdrawActivity.minimumAmount));
                }
                if (feeData.has("maximumAmount")) {
                    withdrawActivity.maximumAmount = Math.max(0L,
                            feeData.optLong("maximumAmount", withdrawActivity.maximumAmount));
                }
                // Any reply that carries data marks the limits as loaded and withdrawal as allowed
                // before the balance check runs.
                withdrawActivity.limitsLoaded = true;
                withdrawActivity.withdrawalAllowed = true;
                withdrawActivity.updateLimitsUi();
                long fee = feeData.optLong("fee", 0L);
                // The total falls back to amount plus fee, so 20000 with a fee of 500 gives 20500.
                // The remaining balance falls back to 0.
                long totalDeduction = feeData.optLong("total", this.amount + fee);
                double remainingBalance = feeData.optDouble("remainingBalance", 0.0);
                withdrawActivity.feePreviewText.setText("Provider fee: TZS " + WalletWithdrawActivity.formatAmount(fee)
                + "   \u2022   Total deducted: TZS " + WalletWithdrawActivity.formatAmount(totalDeduction));
                // A missing sufficientBalance counts as false, so only an explicit true reaches
                // the confirmation dialog.
                if (!feeData.optBoolean("sufficientBalance", false)) {
                    withdrawActivity.showResultDialog("Insufficient balance",
                            "Your wallet must cover the withdrawal and provider fee.\n\n" +
                                    "Required: TZS " + WalletWithdrawActivity.formatAmount(totalDeduction), false);
                    return;
                }

                String normalizedPhone = (String) this.input;
                String finalActualName = (String) this.dialog;
                LinearLayout dialogLayout = withdrawActivity.createDialogContainer();
                dialogLayout.addView(withdrawActivity.createDialogTitle("Review withdrawal"));
                dialogLayout.addView(withdrawActivity.createDialogMessage("Confirm every detail before money is sent to the mobile wallet."));
                dialogLayout.addView(withdrawActivity.createInfoCard("Recipient", finalActualName));
                // The number is shown with a plus sign in front.
                dialogLayout.addView(withdrawActivity.createInfoCard("Mobile number", "+".concat(normalizedPhone)));
                long withdrawalAmount = this.amount;
                // Each helper call adds the previous card and starts the next value with "TZS "
                View amountCard = withdrawActivity.createInfoCard("Withdrawal amount", "TZS " + WalletWithdrawActivity.formatAmount(withdrawalAmount));
                // This chaining puts the cards in order amount, fee and total, and the remaining
                // balance card is added last on its own.
                String feeValue = LayoutUtils.addViewAndBuild(dialogLayout, amountCard, "TZS ")
                        .append(WalletWithdrawActivity.formatAmount(fee)).toString();
                View feeCard = withdrawActivity.createInfoCard("Provider fee", feeValue);
                String totalValue = LayoutUtils.addViewAndBuild(dialogLayout, feeCard, "TZS ")
                        .append(WalletWithdrawActivity.formatAmount(totalDeduction)).toString();
                View totalCard = withdrawActivity.createInfoCard("Total deducted", totalValue);
                String remainingValue = LayoutUtils.addViewAndBuild(dialogLayout, totalCard, "TZS ")
                        .append(WalletWithdrawActivity.formatAmount(remainingBalance)).toString();
                dialogLayout.addView(withdrawActivity.createInfoCard("Remaining wallet balance", remainingValue));

                // The field is handed to the withdraw listener together with the phone, name,
                // amount and dialog.
                EditText pinInputView = new EditText(withdrawActivity);
                pinInputView.setHint("Wallet PIN");
                pinInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                pinInputView.setPadding(withdrawActivity.dp(15), 0, withdrawActivity.dp(15), 0);
                pinInputView.setBackground(withdrawActivity.roundedBackground(-525575, -3680045, 15));
                LinearLayout.LayoutParams pinParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, withdrawActivity.dp(56)
                );
                pinParams.setMargins(0, withdrawActivity.dp(16), 0, 0);
                dialogLayout.addView(pinInputView, pinParams);

                LinearLayout actionsLayout = new LinearLayout(withdrawActivity);
                actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
                actionsLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams actionsParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, withdrawActivity.dp(56)
                );
                actionsParams.setMargins(0, withdrawActivity.dp(20), 0, withdrawActivity.dp(4));

                Button cancelButton = new Button(withdrawActivity);
                cancelButton.setText("CANCEL");
                cancelButton.setTextSize(12f);
                cancelButton.setTextColor(-15829896);
                cancelButton.setTypeface(Typeface.DEFAULT_BOLD);
                cancelButton.setBackgroundResource(R.drawable.bg_dialog_action_secondary);
                cancelButton.setAllCaps(false);
                // With zero width, the weights 0.42 and 0.58 split the row between the buttons and
                // give the confirm button the larger share.
                LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.42f);
                cancelParams.setMargins(0, 0, withdrawActivity.dp(8), 0);
                actionsLayout.addView(cancelButton, cancelParams);

                Button confirmButton = new Button(withdrawActivity);
                confirmButton.setText("CONFIRM WITHDRAWAL");
                confirmButton.setTextSize(12f);
                confirmButton.setTextColor(-1);
                confirmButton.setTypeface(Typeface.DEFAULT_BOLD);
                confirmButton.setBackgroundResource(R.drawable.bg_dialog_action_primary);
                confirmButton.setAllCaps(false);
                LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.58f);
                confirmParams.setMargins(withdrawActivity.dp(8), 0, 0, 0);
                actionsLayout.addView(confirmButton, confirmParams);

                dialogLayout.addView(actionsLayout, actionsParams);

                AlertDialog confirmDialog = new AlertDialog.Builder(withdrawActivity).setView(dialogLayout).create();
                cancelButton.setOnClickListener(new DialogDismissListener(confirmDialog, 1));

                confirmButton.setOnClickListener(new WithdrawClickListener(withdrawActivity, pinInputView, confirmDialog, normalizedPhone, finalActualName, withdrawalAmount));

                confirmDialog.show();

                // Guarded because getWindow can return null. A transparent window background
                // leaves only what the layout itself draws.
                if (confirmDialog.getWindow() != null) {
                    confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        switch (kind) {
        case 0: {
            AlertDialog progressDialog = (AlertDialog) this.dialog;
            SecureWalletTransferActivity transferActivity = (SecureWalletTransferActivity) this.activity;
            // The cleanup matches the success case, except that the amount and PIN fields keep
            // what was typed.
            transferActivity.transferPending = false;
            if (!transferActivity.isFinishing() &&
                    progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            transferActivity.sendButton.setText("TRANSFER SECURELY");
            Toast.makeText(transferActivity, message, Toast.LENGTH_LONG).show();
            transferActivity.loadLimits(false);
            transferActivity.lookupRecipient(false);
            // Called last so the button reflects the cleared transferPending flag.
            transferActivity.updateSendButton();
            return;
        }
        case 1:
            ((AlertDialog2) this.dialog).getButton(-1).setEnabled(true);
            Toast.makeText((TPayAgentActivity) this.activity, message,
                    Toast.LENGTH_LONG).show();
            return;
        case 2: {
            WalletTopUpActivity topUpActivity = (WalletTopUpActivity) this.activity;
            topUpActivity.statusRequestInFlight = false;
            // Marks the limits as unverified and deposits as blocked until the limits are applied
            // again.
            topUpActivity.limitsLoaded = false;
            topUpActivity.depositAllowed = false;
            topUpActivity.limitsMessage =
                    StringUtil.concat("Latest deposit controls could not be verified. ", message);
            topUpActivity.refreshLimitsUi();

            topUpActivity.statusText.setText(topUpActivity.limitsMessage);
            Toast.makeText(topUpActivity,
                    topUpActivity.limitsMessage,
                    Toast.LENGTH_LONG).show();
            return;
        }
        default: {
            WalletWithdrawActivity withdrawActivity = (WalletWithdrawActivity) this.activity;
            // Clears the pending state, shows the message in the status text and in a dialog, then
            // reloads the wallet profile.
            withdrawActivity.withdrawInProgress = false;
            withdrawActivity.progressBar.setVisibility(View.GONE);
            withdrawActivity.statusText.setText(message);
            withdrawActivity.updateLimitsUi();
            withdrawActivity.showResultDialog("Withdrawal unavailable",
                    message, false);
            withdrawActivity.refreshWalletProfile();
            return;
        }
        }
    }

    /**
     * Generic constructor for kind 2 and the other kinds. Its two strings go to input and dialog,
     * and their meaning depends on the kind.
     */
    public WalletActionCallback(BaseActivity activity, long amount, String primaryText, String secondaryText, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.amount = amount;
        this.input = primaryText;
        this.dialog = secondaryText;
    }

    /**
     * Builds the kind 1 callback with the verification dialog and PIN field that the top-up
     * request uses.
     */
    public WalletActionCallback(TPayAgentActivity activity, AlertDialog2 dialog, long amount, EditText pinInput) {
        kind = 1;
        this.activity = activity;
        this.dialog = dialog;
        this.amount = amount;
        this.input = pinInput;
    }
}
