/*
 * Routes the result of one asynchronous server call back to the screen that started it, and picks
 * its behaviour by kind. Kind 0 handles a donation made from EducationVideoFeedActivity, kind 1
 * handles a donation from GeneralVideoFeedActivity, and any other kind handles a withdrawal-limits
 * check on WalletWithdrawActivity. A successful donation dismisses the pending dialog, raises the
 * video's donation count, refreshes the card on screen and shows a receipt dialog. A failed
 * donation re-enables the donate button. A successful limits check validates the amount and then
 * chains into a provider-fee request.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

public final class ActionResultCallback implements ResponseCallback {
    /**
     * Selects the branch in onError and onSuccess: 0 and 1 are the donation flows, and every other
     * value is the withdrawal flow.
     */
    public final int kind;
    /**
     * Holds the donate Button for kinds 0 and 1, and the provider string for the withdrawal flow.
     */
    public final Object amount;
    /**
     * Holds the AlertDialog2 to dismiss on a donation success, or the withdrawal request payload
     * string.
     */
    public final Object previewPending;
    public final BaseActivity target;
    /**
     * Holds the donated video's JSONObject for kinds 0 and 1, or the phone string for the
     * withdrawal flow.
     */
    public final Object dialog;
    /**
     * Holds the amount in TZS, which is the donation shown on the receipt or the amount being
     * withdrawn.
     */
    public final long donation;

    /**
     * Fixes kind at 2, so every result from this callback takes the withdrawal branches and casts
     * target to WalletWithdrawActivity.
     */
    public ActionResultCallback(WalletWithdrawActivity activity, long amount, String payload, String phone, String provider) {
        kind = 2;
        this.target = activity;
        this.donation = amount;
        this.previewPending = payload;
        this.dialog = phone;
        this.amount = provider;
    }

    /**
     * The caller's n decides the casts: 0 expects an EducationVideoFeedActivity, 1 expects a
     * GeneralVideoFeedActivity, and any other value sends results to the withdrawal branches.
     */
    public ActionResultCallback(BaseActivity activity, AlertDialog2 dialog2, JSONObject jSONObject, long l, Button button, int n) {
        kind = n;
        target = activity;
        previewPending = dialog2;
        dialog = jSONObject;
        donation = l;
        amount = button;
    }

    @Override
    public final void onError(String string2) {
        switch (this.kind) {
            case 0: {
                Button button = (Button)this.amount;
                // Turns the button back on and restores its label so the user can try the donation
                // again; the Toast uses length 1, which is LENGTH_LONG.
                button.setEnabled(true);
                button.setText("\ud83c\udf81  DONATE");
                Toast.makeText((EducationVideoFeedActivity)this.target, string2, 1).show();
                return;
            }
            case 1: {
                Button button = (Button)this.amount;
                button.setEnabled(true);
                button.setText("\ud83c\udf81  DONATE");
                Toast.makeText((GeneralVideoFeedActivity)this.target, string2, 1).show();
                return;
            }
            default: {
                WalletWithdrawActivity walletWithdrawActivity = (WalletWithdrawActivity)this.target;
                // Clears the in-progress flag and hides the spinner (8 is GONE). It then sets both
                // limit flags false before updateLimitsUi runs, so that call sees limits as
                // unverified and withdrawal as not allowed.
                walletWithdrawActivity.withdrawInProgress = false;
                walletWithdrawActivity.progressBar.setVisibility(8);
                walletWithdrawActivity.limitsLoaded = false;
                walletWithdrawActivity.withdrawalAllowed = false;
                walletWithdrawActivity.limitsMessage = LabelFormatter.format("Latest withdrawal controls could not be verified. ", string2);
                walletWithdrawActivity.updateLimitsUi();
                walletWithdrawActivity.statusText.setText(walletWithdrawActivity.limitsMessage);
                walletWithdrawActivity.showResultDialog("Withdrawal unavailable", walletWithdrawActivity.limitsMessage, false);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(JSONObject object) {
        switch (this.kind) {
            case 0: {
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity)this.target;
                ((AlertDialog2)this.previewPending).dismiss();
                JSONObject video = (JSONObject)this.dialog;
                // A missing count reads as 0, so the first donation stores 1; a stored 4 becomes
                // 5.
                long l = video.optLong("donationCount", 0L) + 1L;
                // A failed put is ignored, and the local count l is still used to update the card
                // below.
                try {
                    video.put("donationCount", l);
                }
                catch (Exception exception) {
                }
                EducationVideoHolder holder = activity.currentHolder;
                // Updates the card only when the visible holder shows the same pageId as the
                // donated video, so a donation to a video the user has already scrolled past
                // leaves the current card's count alone.
                if (holder != null && holder.videoJson != null && video.optString("pageId").equals(activity.currentHolder.getPageId())) {
                    EducationVideoHolder current = activity.currentHolder;
                    current.donateCount = l;
                    current.updateCounts();
                }
                // The response data is optional, and a missing data object, donationId or
                // balanceAfter becomes an empty string. That leaves out the Receipt and Wallet
                // balance rows below.
                JSONObject data = object != null ? object.optJSONObject("data") : null;
                String receipt = data == null ? "" : data.optString("donationId", "");
                String balance = data == null ? "" : data.optString("balanceAfter", "");
                // Falls back to "Educator" when the response has no owner name.
                String ownerName = NameUtil.orDefault(video.optString("ownerName", "Educator"), "Educator");
                String title = EducationVideoFeedActivity.trimOrEmpty(video.optString("title", "Video"));
                // The receipt time is the device's current local time when the response arrives,
                // formatted for the default locale.
                String time = new SimpleDateFormat("dd MMM yyyy \u2022 HH:mm", Locale.getDefault()).format(new Date());
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(1);
                layout.setPadding(activity.dpToPx(22), activity.dpToPx(20), activity.dpToPx(22), activity.dpToPx(18));
                // Builds the receipt card background: a diagonal three-colour gradient from
                // top-left to bottom-right, with rounded corners and a 1dp stroke.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{-16314081, -15915469, -16041157});
                gradientDrawable.setCornerRadius(activity.dpToPx(26));
                gradientDrawable.setStroke(activity.dpToPx(1), 1717496532);
                layout.setBackground(gradientDrawable);
                // Draws a check mark centred (gravity 17) inside a 54dp circle, which layout
                // gravity 1 centres horizontally in the card.
                TextView textView = activity.createTextView(30, -1, "\u2713", true);
                textView.setGravity(17);
                textView.setBackground(EducationVideoFeedActivity.createCircleDrawable(-15681151));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.dpToPx(54), activity.dpToPx(54));
                layoutParams.gravity = 1;
                layout.addView(textView, layoutParams);
                TextView textView4 = activity.createTextView(19, -1, "Support sent", true);
                textView4.setGravity(17);
                textView4.setPadding(0, activity.dpToPx(10), 0, activity.dpToPx(2));
                layout.addView(textView4);
                TextView textView5 = activity.createTextView(25, -10556716, "TZS " + EducationVideoFeedActivity.formatThousands(this.donation), true);
                textView5.setGravity(17);
                layout.addView(textView5);
                layout.addView(activity.createMetaText("Educator", ownerName));
                // The Video row is added only when the trimmed title is non-empty.
                if (!title.isEmpty()) {
                    layout.addView(activity.createMetaText("Video", title));
                }
                layout.addView(activity.createMetaText("Time", time));
                layout.addView(activity.createMetaText("Status", "Completed"));
                if (!receipt.isEmpty()) {
                    layout.addView(activity.createMetaText("Receipt", receipt));
                }
                if (!balance.isEmpty()) {
                    layout.addView(activity.createMetaText("Wallet balance", "TZS " + balance));
                }
                Button doneButton = new Button(activity);
                doneButton.setAllCaps(false);
                doneButton.setText("Done");
                doneButton.setTextColor(-1);
                doneButton.setTextSize(13.0f);
                doneButton.setTypeface(Typeface.DEFAULT, 1);
                doneButton.setBackground(activity.createRoundedBackground(-15817304, activity.dpToPx(18), 1432283860, 1));
                // Makes the Done button full width (-1 is MATCH_PARENT) and 46dp tall, with 14dp
                // of space above it.
                ViewGroup.MarginLayoutParams buttonParams = new LinearLayout.LayoutParams(-1, activity.dpToPx(46));
                buttonParams.setMargins(0, activity.dpToPx(14), 0, 0);
                layout.addView(doneButton, buttonParams);
                // Both listeners receive the finished receipt dialog; this flow passes mode 1 to
                // each, while kind 1 passes 3 and 4.
                AlertDialog2 receiptDialog = new AlertDialogBuilder(activity).setView(layout).create();
                receiptDialog.setOnShowListener(new ShowListener(receiptDialog, 1));
                doneButton.setOnClickListener(new ClickListener(receiptDialog, 1));
                receiptDialog.show();
                return;
            }
            case 1: {
                GeneralVideoFeedActivity generalVideoFeedActivity = (GeneralVideoFeedActivity)this.target;
                ((AlertDialog2)this.previewPending).dismiss();
                JSONObject jSONObject = (JSONObject)this.dialog;
                long l = jSONObject.optLong("donationCount", 0L) + 1L;
                try {
                    jSONObject.put("donationCount", l);
                }
                catch (Exception exception) {
                }
                VideoFeedCard activeVideo = generalVideoFeedActivity.activeVideo;
                // Follows the same steps as kind 0, applied to the feed's activeVideo card and its
                // tipCount, with "Creator" as the fallback name and the labels from
                // GeneralVideoFeedActivity.
                if (activeVideo != null && activeVideo.feedItem != null && jSONObject.optString("pageId").equals(generalVideoFeedActivity.activeVideo.getPageId())) {
                    VideoFeedCard current = generalVideoFeedActivity.activeVideo;
                    current.tipCount = l;
                    current.updateActionButtons();
                }
                JSONObject jSONObject2 = object != null ? object.optJSONObject("data") : null;
                String receipt = jSONObject2 == null ? "" : jSONObject2.optString("donationId", "");
                String balance = jSONObject2 == null ? "" : jSONObject2.optString("balanceAfter", "");
                String string5 = NameUtil.orDefault(jSONObject.optString("ownerName", "Creator"), "Creator");
                String title = GeneralVideoFeedActivity.trimOrEmpty(jSONObject.optString("title", "Video"));
                String time = new SimpleDateFormat("dd MMM yyyy \u2022 HH:mm", Locale.getDefault()).format(new Date());
                LinearLayout layout = new LinearLayout(generalVideoFeedActivity);
                layout.setOrientation(1);
                layout.setPadding(generalVideoFeedActivity.dpToPx(22), generalVideoFeedActivity.dpToPx(20), generalVideoFeedActivity.dpToPx(22), generalVideoFeedActivity.dpToPx(18));
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{-16314081, -15915469, -16041157});
                gradientDrawable.setCornerRadius(generalVideoFeedActivity.dpToPx(26));
                gradientDrawable.setStroke(generalVideoFeedActivity.dpToPx(1), 1717496532);
                layout.setBackground(gradientDrawable);
                TextView textView = generalVideoFeedActivity.createLabel(30, -1, "\u2713", true);
                textView.setGravity(17);
                textView.setBackground(GeneralVideoFeedActivity.createCircleDrawable(-15681151));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(generalVideoFeedActivity.dpToPx(54), generalVideoFeedActivity.dpToPx(54));
                layoutParams.gravity = 1;
                layout.addView(textView, layoutParams);
                TextView textView2 = generalVideoFeedActivity.createLabel(19, -1, "Support sent", true);
                textView2.setGravity(17);
                textView2.setPadding(0, generalVideoFeedActivity.dpToPx(10), 0, generalVideoFeedActivity.dpToPx(2));
                layout.addView(textView2);
                TextView textView3 = generalVideoFeedActivity.createLabel(25, -10556716, "TZS " + GeneralVideoFeedActivity.formatGroupedNumber(this.donation), true);
                textView3.setGravity(17);
                layout.addView(textView3);
                layout.addView(generalVideoFeedActivity.createInfoLabel("Creator", string5));
                if (!title.isEmpty()) {
                    layout.addView(generalVideoFeedActivity.createInfoLabel("Video", title));
                }
                layout.addView(generalVideoFeedActivity.createInfoLabel("Time", time));
                layout.addView(generalVideoFeedActivity.createInfoLabel("Status", "Completed"));
                if (!receipt.isEmpty()) {
                    layout.addView(generalVideoFeedActivity.createInfoLabel("Receipt", receipt));
                }
                if (!balance.isEmpty()) {
                    layout.addView(generalVideoFeedActivity.createInfoLabel("Wallet balance", "TZS " + balance));
                }
                Button doneButton = new Button(generalVideoFeedActivity);
                doneButton.setAllCaps(false);
                doneButton.setText("Done");
                doneButton.setTextColor(-1);
                doneButton.setTextSize(13.0f);
                doneButton.setTypeface(Typeface.DEFAULT, 1);
                doneButton.setBackground(generalVideoFeedActivity.createRoundedBackground(-15817304, generalVideoFeedActivity.dpToPx(18), 1432283860, 1));
                ViewGroup.MarginLayoutParams buttonParams = new LinearLayout.LayoutParams(-1, generalVideoFeedActivity.dpToPx(46));
                buttonParams.setMargins(0, generalVideoFeedActivity.dpToPx(14), 0, 0);
                layout.addView(doneButton, buttonParams);
                AlertDialog2 receiptDialog = new AlertDialogBuilder(generalVideoFeedActivity).setView(layout).create();
                receiptDialog.setOnShowListener(new ShowListener(receiptDialog, 3));
                doneButton.setOnClickListener(new ClickListener(receiptDialog, 4));
                receiptDialog.show();
                return;
            }
            default: {
                // Handles a successful limits fetch that was made before the withdrawal itself.
                WalletWithdrawActivity walletWithdrawActivity = (WalletWithdrawActivity)this.target;
                walletWithdrawActivity.withdrawInProgress = false;
                walletWithdrawActivity.progressBar.setVisibility(8);
                // Passes data.operationControls, or null when data is absent, to
                // applyWithdrawalLimits. The checks below read the flags and bounds that this call
                // leaves on the activity.
                WalletWithdrawActivity.applyWithdrawalLimits(walletWithdrawActivity, object.optJSONObject("data") == null ? null : object.optJSONObject("data").optJSONObject("operationControls"));
                // Checks run in a fixed order: unverified limits, then withdrawal not allowed,
                // then the minimum, then the maximum. Only the first failing check reports, and
                // every failure ends at updateLimitsUi.
                if (!walletWithdrawActivity.limitsLoaded) {
                    walletWithdrawActivity.showResultDialog("Checking limits", "Your latest withdrawal limits are still being verified. Please try again in a moment.", false);
                } else if (!walletWithdrawActivity.withdrawalAllowed) {
                    // Shows a generic message when the limits gave no reason for the block.
                    String message = TextUtils.isEmpty(walletWithdrawActivity.limitsMessage) ? "Withdrawals are currently unavailable for this wallet." : walletWithdrawActivity.limitsMessage;
                    walletWithdrawActivity.showResultDialog("Withdrawal unavailable", message, false);
                } else if (this.donation < walletWithdrawActivity.minimumAmount) {
                    String message = "Minimum withdrawal for your wallet is TZS " + WalletWithdrawActivity.formatAmount(walletWithdrawActivity.minimumAmount) + ".";
                    walletWithdrawActivity.amountInput.setError(message);
                    walletWithdrawActivity.amountInput.requestFocus();
                    walletWithdrawActivity.showResultDialog("Amount below minimum", message, false);
                } else if (walletWithdrawActivity.maximumAmount > 0L && this.donation > walletWithdrawActivity.maximumAmount) {
                    String message = "Maximum withdrawal for your wallet is TZS " + WalletWithdrawActivity.formatAmount(walletWithdrawActivity.maximumAmount) + ".";
                    walletWithdrawActivity.amountInput.setError(message);
                    walletWithdrawActivity.amountInput.requestFocus();
                    walletWithdrawActivity.showResultDialog("Amount above maximum", message, false);
                } else {
                    // All checks passed, so the values stored at construction are reused to ask
                    // for the provider fee.
                    String payload = (String)this.previewPending;
                    String phone = (String)this.dialog;
                    String provider = (String)this.amount;
                    // Marks the request as in progress, shows the spinner and disables the start
                    // button before the network call goes out.
                    walletWithdrawActivity.withdrawInProgress = true;
                    walletWithdrawActivity.progressBar.setVisibility(0);
                    walletWithdrawActivity.startWithdrawButton.setEnabled(false);
                    walletWithdrawActivity.statusText.setText("Calculating provider fee securely\u2026");
                    // WalletActionCallback with kind 3 receives the fee result or any error from
                    // this request.
                    WalletActionCallback feeCallback = new WalletActionCallback(walletWithdrawActivity, this.donation, phone, provider, 3);
                    JSONObject request = ApiClient.prepareRequest(payload, feeCallback);
                    // When prepareRequest returns null, no request is sent.
                    if (request == null) {
                        return;
                    }
                    try {
                        // If the amount cannot be added, the fee callback gets an error, so this
                        // takes the same path as a failed call.
                        request.put("amount", this.donation);
                    }
                    catch (JSONException jSONException) {
                        feeCallback.onError("Could not prepare withdrawal fee request.");
                        return;
                    }
                    ApiClient.callFunction("walletGetMobileWithdrawalFee", request, feeCallback, 20000, 120000);
                    return;
                }
                // Reached only after a failed check, so the limits display reflects the state that
                // was just applied.
                walletWithdrawActivity.updateLimitsUi();
                return;
            }
        }
    }
}
