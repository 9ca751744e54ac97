/*
 * Delivers the outcome of a backend request to the screen or holder object that issued it,
 * choosing the handling branch by the action number given at construction. onSuccess and onFailure
 * each switch on that number, cast the stored target to the type that branch expects, and then
 * rebuild lists of cards from the response's "data" object, re-enable buttons, open the next
 * screen, or schedule another poll. The longer success branches are split into private render and
 * confirmation methods, and the others are handled inline. The action number and the target type
 * must agree, because every branch casts without checking. Any number outside 0 to 28 goes to the
 * default branch, which polls for a radio payment result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.AdminDisputeResolutionActivity;
import tellalin.malipo.activities.AdminInvestorsListActivity;
import tellalin.malipo.activities.AdminVoucherSubmissionActivity;
import tellalin.malipo.activities.ChangePasswordActivity;
import tellalin.malipo.activities.ContactUsActivity;
import tellalin.malipo.activities.CreatePaymentLinkActivity;
import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.CreatorConnectionsActivity;
import tellalin.malipo.activities.CreatorMarketCheckoutActivity;
import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.CreatorMarketsActivity;
import tellalin.malipo.activities.CrossBorderMarketplaceActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.InvestorActivity;
import tellalin.malipo.activities.LiveBroadcastActivity;
import tellalin.malipo.activities.MarketplaceEditProductActivity;
import tellalin.malipo.activities.MerchantBrandingActivity;
import tellalin.malipo.activities.MerchantBusinessSuiteActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.MyUniversalAccessActivity;
import tellalin.malipo.activities.PasswordResetActivity;
import tellalin.malipo.activities.PaymentLinkResultActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;
import tellalin.malipo.activities.RadioMicBroadcastActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.UniversalCheckoutResultActivity;

/**
 * One instance pairs a single action number with a single target, so each request gets its own
 * handler. Both callbacks read only those two final fields, which means the same handler reacts
 * the same way whether the request succeeds or fails.
 */
public final class ResponseHandler2 extends MarketplaceListBinder implements ResponseCallback {
    /**
     * Chooses the branch in both onSuccess and onFailure. Values 0 to 28 have their own cases, and
     * every other value falls to the default radio-payment branch.
     */
    public final int actionId;
    /**
     * Cast to a different type in each branch. It is a screen for most cases, a JSONObject page
     * for case 13, a String key for case 19, and a holder wrapping a screen for cases 18, 27 and
     * 28 and the default. A mismatch throws ClassCastException only when the callback runs.
     */
    public final Object target;

    public ResponseHandler2(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
        // The inherited owner field is set to the same object, so code in MarketplaceListBinder
        // sees the same receiver as this class.
        this.owner = target;
    }

    private final void logMessage(String message) {}
    private final void logWarning(String message) {}

    /**
     * Rebuilds the creator-market results. It clears the old results, hides the loading bar, then
     * adds one white card per item with native ad slots placed in between as UniversalAdManager
     * decides. A missing or empty list shows one placeholder line and returns before any ad check.
     */
    private final void renderCreatorMarkets(JSONObject response) {
        CreatorMarketsActivity activity = (CreatorMarketsActivity) this.target;
        int defaultValue = CreatorMarketsActivity.DEFAULT_VALUE;
        activity.clearResults();
        activity.loadingBar.setVisibility(8);
        JSONObject data = response.optJSONObject("data");
        // A missing "data" object yields an empty array. If "data" exists but has no "items"
        // array, optJSONArray returns null, so the check below must test for both null and zero
        // length.
        JSONArray items = data == null ? new JSONArray() : data.optJSONArray("items");
        if (items == null || items.length() == 0) {
            activity.resultsLayout.addView(activity.makeTextView(15, -10193781, "No creator market checkouts found yet.", false));
            return;
        }
        int adSlotIndex = 0;
        for (int index = 0; index < items.length(); index++) {
            JSONObject item = items.optJSONObject(index);
            // Null entries are skipped before the ad counter moves, so ad placement counts only
            // cards that were actually drawn.
            if (item == null) continue;
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(1);
            card.setPadding(activity.dp(16), activity.dp(16), activity.dp(16), activity.dp(16));
            card.setBackgroundColor(-1);
            String category = item.optString("marketCategory");
            String monetization = item.optString("marketMonetization");
            String title = item.optString("title");
            String contentType = item.optString("marketContentKind");
            String publicUrl = item.optString("publicUrl");
            String categoryDot = TextUtils2.join(category, "  •  ", monetization);
            // The colour of the category line depends on the category: PREDICTIONS gets one
            // colour, CRYPTO another, and every other category a third.
            card.addView(activity.makeTextView(12, category.equals("PREDICTIONS") ? -4959479 : (category.equals("CRYPTO") ? -8635667 : -15763858), categoryDot, true));
            card.addView(activity.makeTextView(20, -16310991, title, true));
            card.addView(activity.makeTextView(13, -12102295, contentType, false));
            // The amount is chosen by monetization. PAID and PREVIEW_PAID show fixedAmount,
            // DONATION shows "Support from" minimumAmount, and anything else reads FREE. Locale.US
            // grouping makes 15000 print as "TZS 15,000" whatever the device locale is.
            String amountText = monetization.equals("PAID") || monetization.equals("PREVIEW_PAID")
                ? "TZS " + String.format(Locale.US, "%,d", item.optLong("fixedAmount"))
                : (monetization.equals("DONATION") ? "Support from TZS " + String.format(Locale.US, "%,d", item.optLong("minimumAmount")) : "FREE");
            JSONObject stats = item.optJSONObject("stats");
            String statsLine = "♥ " + item.optInt("likeCount") + "  •  " + amountText;
            // The results line is added only for PREDICTIONS items that carry a stats object. For
            // example, wins 3, losses 1 and pushes 0 extend the line with "Results: 3 W • 1 L • 0
            // Push".
            if (category.equals("PREDICTIONS") && stats != null) {
                statsLine = DrawableUtils.startBuilder(statsLine, "\nResults: ").append(stats.optInt("wins")).append(" W • ").append(stats.optInt("losses")).append(" L • ").append(stats.optInt("pushes")).append(" Push").toString();
            }
            card.addView(activity.makeTextView(13, -13418155, statsLine, true));
            View openButton = activity.makeButton(-14326805, "OPEN CHECKOUT");
            // The checkout button's click router receives the screen and this item's publicUrl, so
            // each card opens its own link.
            openButton.setOnClickListener(new ClickActionRouter(4, activity, publicUrl));
            card.addView(openButton);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
            cardParams.setMargins(0, activity.dp(10), 0, 0);
            activity.resultsLayout.addView(card, cardParams);
            // The counter is read before it is incremented, so shouldInsertAdAfter gets the
            // zero-based position of the card just added. After the loop adSlotIndex equals the
            // number of cards drawn; with three cards the trailing check receives 3.
            int savedIndex = adSlotIndex;
            adSlotIndex++;
            // Ad slot between cards when the ad manager asks for one
            if (UniversalAdManager.shouldInsertAdAfter(savedIndex)) CreatorMarketsActivity.addStatusView(activity);
        }
        // Whether a final ad follows the last card is decided from the total card count, not from
        // the raw length of the items array.
        if (UniversalAdManager.shouldAddTrailingAd(adSlotIndex)) CreatorMarketsActivity.addStatusView(activity);
    }

    /**
     * Replaces the Educational Center catalogue and then runs three follow-ups in a fixed order.
     * First it completes a pending auto-download, then it opens a requested comments view, and
     * last it replays a stored resume action. Each follow-up looks pages up by pageId in the
     * catalogue that was just loaded.
     */
    private final void renderEducationalCenter(JSONObject response) {
        EducationalCenterActivity activity = (EducationalCenterActivity) this.target;
        activity.catalogueLoading = false;
        // The list is cleared before it is refilled, so a response without items leaves an empty
        // catalogue, and the filters below then run on that empty list.
        activity.catalogue.clear();
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        if (items != null) for (int index = 0; index < items.length(); index++) {
            JSONObject item = items.optJSONObject(index);
            if (item != null) activity.catalogue.add(item);
        }
        // The loader is hidden, the catalogue persisted and the filters applied before any
        // follow-up, so every follow-up works on the fresh data.
        activity.hideLoader();
        activity.persistCatalogue();
        activity.applyFilters();
        // This runs only for a signed-in user with a non-empty pending entitlement id. The
        // matching page is searched for in the catalogue first.
        if (activity.isSignedIn() && !activity.autoDownloadEntitlement.isEmpty()) {
            JSONObject entitledPage = null;
            for (int index = 0; index < activity.catalogue.size(); index++) {
                JSONObject page = (JSONObject) activity.catalogue.get(index);
                if (activity.autoDownloadPageId.equals(page.optString("pageId"))) { entitledPage = page; break; }
            }
            // If the purchased page is not in the catalogue, a minimal page object is built from
            // the stored auto-download fields, titled "Purchased educational content".
            if (entitledPage == null) {
                entitledPage = new JSONObject();
                try {
                    entitledPage.put("pageId", activity.autoDownloadPageId);
                    entitledPage.put("title", "Purchased educational content");
                    entitledPage.put("contentType", activity.autoDownloadContentType);
                    entitledPage.put("fileName", activity.autoDownloadFileName);
                } catch (Exception ignored) {}
            }
            // The id is copied before the four pending fields are reset to empty, so the
            // auto-download runs once, and a later catalogue response does not repeat it.
            String entitlementId = activity.autoDownloadEntitlement;
            activity.autoDownloadEntitlement = ""; activity.autoDownloadPageId = ""; activity.autoDownloadContentType = ""; activity.autoDownloadFileName = "";
            activity.markOwned(entitlementId, entitledPage);
            // Mode 2 is the same mode the "OFFLINE" resume action selects below. It is chosen
            // before the content is saved offline.
            activity.selectAccessMode(2);
            activity.saveOffline(entitlementId, entitledPage);
        }
        // Comments open at most once. refreshPending is set when a match is found, and the open is
        // posted on the catalogue list 180 ms later with the matching page.
        if (!activity.refreshPending && activity.openComments && !activity.focusPageId.isEmpty()) {
            for (int index = 0; index < activity.catalogue.size(); index++) {
                JSONObject item = (JSONObject) activity.catalogue.get(index);
                if (activity.focusPageId.equals(item.optString("pageId"))) { activity.refreshPending = true; activity.catalogueList.postDelayed(new DeferredAction(9, activity, item), 180L); break; }
            }
        }
        // The resume step stops if it has already run, if no action is stored, or if the user is
        // signed out. The action string itself is kept, so a later response can replay it.
        if (activity.resumeActionPending || TextUtils.isEmpty(activity.resumeAction) || !activity.isSignedIn()) return;
        // SELL and OFFLINE only switch the access mode and need no page. The remaining actions
        // need the page whose id equals focusPageId.
        if ("SELL".equals(activity.resumeAction)) { activity.resumeActionPending = true; activity.selectAccessMode(1); return; }
        if ("OFFLINE".equals(activity.resumeAction)) { activity.resumeActionPending = true; activity.selectAccessMode(2); return; }
        JSONObject target = null;
        for (int index = 0; index < activity.catalogue.size(); index++) {
            JSONObject item = (JSONObject) activity.catalogue.get(index);
            if (activity.focusPageId.equals(item.optString("pageId"))) { target = item; break; }
        }
        // When the focused page is missing, resumeActionPending stays false, so the next catalogue
        // response can try again.
        if (target == null) return;
        activity.resumeActionPending = true;
        // An action string outside these four still marks the resume as done but calls nothing.
        switch (activity.resumeAction) {
            case "BUY": activity.buy(target); break;
            case "CLAIM_FREE": activity.claimFree(target); break;
            case "SAVE": activity.saveWithEntitlement(target); break;
            case "DETAILS": activity.showDetailsDialog(target); break;
        }
    }

    /**
     * Here the target is the page JSONObject itself. Its shareCount takes the server's value when
     * one is present, otherwise the local count plus one: a local 4 with no server value becomes
     * 5. Nothing changes when the response has no "data", and put errors are ignored.
     */
    private final void incrementShareCount(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data != null) try { JSONObject page = (JSONObject) this.target; page.put("shareCount", data.optLong("shareCount", page.optLong("shareCount", 0L) + 1L)); } catch (Exception ignored) {}
    }

    /**
     * Reports a successful publish. The title and message depend on whether the free box is
     * checked. COPY LINK and SHARE buttons are added only when the response carries a non-empty
     * publicUrl, and both receive that same URL.
     */
    private final void showPublishSuccess(JSONObject response) {
        EducationalSellPdfActivity activity = (EducationalSellPdfActivity) this.target;
        String[] defaultOptions = EducationalSellPdfActivity.CATEGORY_NAMES;
        activity.setBusy("✓ Educational content published successfully", false);
        JSONObject data = response.optJSONObject("data");
        JSONObject page = data == null ? null : data.optJSONObject("page");
        String url = page == null ? "" : page.optString("publicUrl");
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity).setTitle(activity.freeCheckBox.isChecked() ? "Free resource published" : "Educational content published");
        String message = activity.freeCheckBox.isChecked() ? "Your free learning resource is now available in Educational Center." : "Your content is now listed in Educational Center and also keeps its Universal Checkout link for sharing anywhere.";
        dialog.params.message = message;
        dialog.setPositiveButton("DONE", new DialogClickHandler(activity, 3));
        if (!TextUtils.isEmpty(url)) { dialog.setNeutralButton("COPY LINK", new ShareLinkListener(activity, url, 0)); dialog.setNegativeButton("SHARE", new ShareLinkListener(activity, url, 1)); }
        dialog.show();
    }

    /**
     * Replaces the For You feed. Non-null items are gathered into a new list, the adapter's own
     * item list is cleared and refilled in place, and the adapter is notified so the feed redraws.
     */
    private final void renderForYou(JSONObject response) {
        ForYouActivity activity = (ForYouActivity) this.target;
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        ArrayList<JSONObject> loaded = new ArrayList<>();
        // optJSONObject is called twice per index, once for the null test and once for the add.
        // Non-object entries are dropped.
        if (items != null) for (int index = 0; index < items.length(); index++) if (items.optJSONObject(index) != null) loaded.add(items.optJSONObject(index));
        MultiTypeAdapter2 adapter = activity.feedAdapter;
        ArrayList feedItems = (ArrayList) adapter.items;
        feedItems.clear();
        feedItems.addAll(loaded);
        adapter.notifyDataSetChanged();
        // The status reads as the item count plus the low_data_mode flag from the
        // "tellalin_experience" preferences. For example, 0 items with low data on gives "0
        // discoveries • LOW DATA ON".
        DrawableUtils.appendAndSetText(new StringBuilder().append(loaded.size()).append(" discoveries • "), activity.getSharedPreferences("tellalin_experience", Context.MODE_PRIVATE).getBoolean("low_data_mode", false) ? "LOW DATA ON" : "full experience", activity.statusText);
        // The status line is visible only when the feed is empty, so a filled feed hides the count
        // text.
        activity.statusText.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * After a video is published, the temporary thumbnail and optimized files are deleted before
     * leaving the screen. CLEAR_TOP with SINGLE_TOP brings an existing feed screen in the back
     * stack to the front instead of stacking a new one, and finish then closes the upload screen.
     */
    private final void onVideoPublished(JSONObject response) {
        GeneralVideoUploadActivity activity = (GeneralVideoUploadActivity) this.target;
        int defaultMode = GeneralVideoUploadActivity.DEFAULT_MODE;
        activity.setStatus("✓ Video published", false);
        activity.deleteThumbnailFile();
        activity.deleteOptimizedFile();
        Toast.makeText(activity, "Video published", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, GeneralVideoFeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Shows the investor's wallet summary and one text block per investment. Without a "summary"
     * object it shows an unavailable message and returns, before the investment list is cleared.
     */
    private final void renderInvestor(JSONObject response) {
        InvestorActivity activity = (InvestorActivity) this.target;
        JSONObject data = response.optJSONObject("data");
        JSONObject stats = data == null ? null : data.optJSONObject("summary");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        if (stats == null) { activity.statusText.setText("Investment information is unavailable."); return; }
        int weekendHolds = stats.optInt("investmentWeekendHoldCount", 0);
        long weekendBalance = stats.optLong("investmentWeekendHoldBalance", 0L);
        String releaseAt = stats.optString("investmentWeekendReleaseAt", "");
        // The summary is one string. The weekend hold block appears only when the hold count is
        // above zero, and its scheduled release line only when releaseAt is non-empty.
        activity.statusText.setText("AVAILABLE TO USE: TZS " + InvestorActivity.formatAmount(stats.optLong("availableBalance", 0L)) +
            "\nINVESTED & LOCKED: TZS " + InvestorActivity.formatAmount(stats.optLong("investmentLockedBalance", 0L)) +
            "\nTOTAL WALLET VALUE: TZS " + InvestorActivity.formatAmount(stats.optLong("totalWalletValue", 0L)) +
            "\n\nActive investments: " + stats.optInt("activeInvestmentCount", 0) +
            "\nWeekend payout holds: " + weekendHolds +
            "\nProfit approvals pending: " + stats.optInt("pendingProfitApprovalCount", 0) +
            "\nPending expected profit: TZS " + InvestorActivity.formatAmount(stats.optLong("totalExpectedPendingProfit", 0L)) +
            "\nProfit credited lifetime: TZS " + InvestorActivity.formatAmount(stats.optLong("totalInvestmentProfitCredited", 0L)) +
            (weekendHolds > 0 ? "\n\nWEEKEND PAYOUT HOLD: TZS " + InvestorActivity.formatAmount(weekendBalance) + "\nAds promotion payouts are paused on Saturday and Sunday. Principal + approved profit stay protected in Invested funds and are released automatically from Monday 08:00 AM." + (TextUtils.isEmpty(releaseAt) ? "" : "\nScheduled release: " + InvestorActivity.formatDate(releaseAt)) : "") +
            "\n\nInvested funds stay separate from spendable balance until their permitted release time.");
        // The summary text turns a different colour whenever at least one weekend hold exists.
        activity.statusText.setTextColor(weekendHolds > 0 ? 0xFF15803D : 0xFF111827);
        // The list is cleared only after the summary succeeds, so the empty-list message and the
        // cards never stack on top of old rows.
        activity.investmentList.removeAllViews();
        if (items == null || items.length() == 0) {
            activity.investmentList.addView(activity.createTextView(14, "No investment has been created for this wallet yet."));
            return;
        }
        for (int index = 0; index < items.length(); index++) {
            JSONObject item = items.optJSONObject(index);
            if (item == null) continue;
            String status = item.optString("status", "UNKNOWN");
            long principal = item.optLong("principal", 0L);
            long expectedProfit = item.optLong("expectedProfit", 0L);
            // The total falls back to principal plus profit when the server omits it. For example,
            // principal 100000 and profit 5000 give 105000.
            long expectedTotal = item.optLong("expectedTotalReturn", principal + expectedProfit);
            double returnRate = item.optDouble("returnRatePercent", 0D);
            int termDays = item.optInt("termDays", 0);
            // Four known statuses get fixed wording. Any other status is shown with its
            // underscores turned into spaces.
            String statusLabel;
            // A matured weekend hold has two wordings, chosen by profitStatus: one when the profit
            // is already approved, one when it is still requested.
            if ("ACTIVE".equalsIgnoreCase(status)) statusLabel = "Principal locked until maturity";
            else if ("MATURED_WEEKEND_HOLD".equalsIgnoreCase(status)) statusLabel = "APPROVED_WEEKEND_HOLD".equalsIgnoreCase(item.optString("profitStatus", "")) ? "Completed • profit approved • principal + profit locked until Monday 08:00" : "Completed • weekend hold • profit approval requested • payout from Monday 08:00";
            else if ("MATURED_PENDING_APPROVAL".equalsIgnoreCase(status)) statusLabel = "Principal released • profit awaiting Admin approval";
            else if ("COMPLETED".equalsIgnoreCase(status)) statusLabel = "Principal released • profit credited";
            else statusLabel = status.replace('_', ' ');
            StringBuilder itemBuilder = new StringBuilder("Investment ");
            // The block begins with the investment id field, read with an empty default, followed
            // by the principal label prefix.
            TextUtils2.appendField(item, "investmentId", "", itemBuilder, "\n\nPrincipal: TZS ");
            TextView itemText = activity.createTextView(14,
                DrawableUtils.concatParts(itemBuilder.append(InvestorActivity.formatAmount(principal))
                    .append("\nPeriod: ").append(termDays).append(" day").append(termDays == 1 ? "" : "s")
                    .append("\nPeriod return: ").append(new DecimalFormat("0.##").format(returnRate) + "%")
                    .append("\nExpected profit: TZS ").append(InvestorActivity.formatAmount(expectedProfit))
                    .append("\nPrincipal + profit: TZS ").append(InvestorActivity.formatAmount(expectedTotal))
                    .append("\nStarted: ").append(InvestorActivity.formatDate(item.optString("startAt", "")))
                    .append("\nMaturity: ").append(InvestorActivity.formatDate(item.optString("maturityAt", ""))).append("\n"),
                    "MATURED_WEEKEND_HOLD".equalsIgnoreCase(status) ? "Weekend release: " + InvestorActivity.formatDate(item.optString("weekendReleaseAt", "")) + "\n" : "",
                    "Status: ", statusLabel));
            // This padding is raw pixels, not dp, unlike most of the spacing in this class.
            itemText.setPadding(18, 18, 18, 18); activity.investmentList.addView(itemText);
        }
    }

    /**
     * Re-enables save, reports success, and returns RESULT_OK before finishing, so the calling
     * screen can tell the edit succeeded.
     */
    private final void onProductUpdated(JSONObject response) {
        MarketplaceEditProductActivity activity = (MarketplaceEditProductActivity) this.target;
        activity.saveButton.setEnabled(true);
        Toast.makeText(activity, "Product updated successfully", Toast.LENGTH_LONG).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Re-enables the save button and confirms with a toast. The branding screen stays open.
     */
    private final void onBrandingSaved(JSONObject response) {
        MerchantBrandingActivity activity = (MerchantBrandingActivity) this.target;
        activity.saveButton.setEnabled(true);
        Toast.makeText(activity, "Branding saved", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the merchant business suite: a status line, a balance card, optional analytics cards
     * and five tool rows. The loading flag is cleared first, so even the "unavailable" path ends
     * the loading state.
     */
    private final void renderMerchantSuite(JSONObject response) {
        MerchantBusinessSuiteActivity activity = (MerchantBusinessSuiteActivity) this.target;
        activity.loading = false;
        JSONObject data = response.optJSONObject("data");
        JSONObject merchant = data == null ? null : data.optJSONObject("merchant");
        JSONObject analytics = data == null ? null : data.optJSONObject("analytics");
        if (merchant == null) { activity.statusView.setText("Merchant account unavailable"); return; }
        // displayName falls back to businessName when it is absent.
        activity.statusView.setText(merchant.optString("displayName", merchant.optString("businessName")) + " • " + merchant.optString("status"));
        LinearLayout balance = activity.createCard(-15717802);
        // The balance card is built inside-out. The small label, the large available amount and
        // the pending-settlement line come from nested calls, each TextUtils2.startRowText
        // receiving the card and a newly made text view before the next string is built.
        balance.addView(activity.createText(12, -4205329, TextUtils2.startRowText(balance, activity.createText(31, 0xFFFFFFFF, TextUtils2.startRowText(balance, activity.createText(11, -4205329, "AVAILABLE MERCHANT BALANCE", true), "TZS ").append(MerchantBusinessSuiteActivity.formatAmount(merchant.optLong("availableBalance"))).toString(), true), "Pending settlement: TZS ").append(MerchantBusinessSuiteActivity.formatAmount(merchant.optLong("pendingBalance"))).toString(), false));
        activity.listLayout.addView(balance);
        // The performance section appears only when "analytics" is present. Each period card is
        // given its own sub-object, which may be null.
        if (analytics != null) {
            TextView performanceHeader = activity.createText(20, -16310991, "Performance overview", true);
            performanceHeader.setPadding(0, activity.dp(19), 0, activity.dp(5));
            activity.listLayout.addView(performanceHeader);
            LinearLayout summaryRow = new LinearLayout(activity); summaryRow.setOrientation(LinearLayout.HORIZONTAL);
            // Width 0 with weight 1 on both cards splits the row into two equal halves.
            summaryRow.addView(MerchantBusinessSuiteActivity.buildSummaryCard(activity, "TODAY", analytics.optJSONObject("today")), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            summaryRow.addView(MerchantBusinessSuiteActivity.buildSummaryCard(activity, "30 DAYS", analytics.optJSONObject("month")), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            activity.listLayout.addView(summaryRow);
            MerchantBusinessSuiteActivity.addBreakdownCard(activity, "LAST 7 DAYS", analytics.optJSONObject("week"));
            MerchantBusinessSuiteActivity.addBreakdownCard(activity, "LAST 365 DAYS", analytics.optJSONObject("year"));
        }
        TextView toolsHeader = activity.createText(20, -16310991, "Business tools", true);
        toolsHeader.setPadding(0, activity.dp(19), 0, activity.dp(5));
        activity.listLayout.addView(toolsHeader);
        // Every tool row gets a MerchantToolListener holding this handler and its own index from 0
        // to 4. The tool rows are added even when analytics is missing.
        MerchantBusinessSuiteActivity.addClickableRow(activity, "PAYMENTS & RECEIPTS", "Create, monitor, refund and share payment links", 0xFF4F46E5, new MerchantToolListener(this, 0));
        MerchantBusinessSuiteActivity.addClickableRow(activity, "SETTLEMENTS / CASH OUT", "Move merchant funds safely to your wallet or provider", -16283048, new MerchantToolListener(this, 1));
        MerchantBusinessSuiteActivity.addClickableRow(activity, "MERCHANT BRANDING", "Customize public business identity and receipts", -15766339, new MerchantToolListener(this, 2));
        MerchantBusinessSuiteActivity.addClickableRow(activity, "PUBLIC PLATFORM & SUBSCRIPTIONS", "Reusable links, fundraising, plans, API and webhooks", 0xFF7C3AED, new MerchantToolListener(this, 3));
        MerchantBusinessSuiteActivity.addClickableRow(activity, "MERCHANT DISPUTES", "Review and respond to customer disputes", -6671342, new MerchantToolListener(this, 4));
    }

    /**
     * Stores the conversation list, using an empty array when items are missing, and caches it
     * under the signed-in user id. loadedFromCache becomes true only for a non-empty list. Failure
     * case 23 relies on that flag to decide whether an offline screen can still show cached
     * conversations.
     */
    private final void renderMessages(JSONObject response) {
        MessagesActivity activity = (MessagesActivity) this.target;
        JSONObject data = response.optJSONObject("data");
        activity.conversations = data == null ? null : data.optJSONArray("items");
        if (activity.conversations == null) activity.conversations = new JSONArray();
        ByteArrayUtils.cacheArray(activity, MessagesActivity.trimToEmpty(activity.prefs.get("userId")), activity.conversations);
        activity.loadedFromCache = activity.conversations.length() > 0;
        activity.statusText.setText("Up to date");
        activity.renderList();
    }

    /**
     * Adds one card per purchased access item to the access list. A missing or empty list adds a
     * centred "No paid access yet" message instead.
     */
    private final void renderUniversalAccess(JSONObject response) {
        MyUniversalAccessActivity activity = (MyUniversalAccessActivity) this.target;
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        if (items == null || items.length() == 0) {
            int defaultValue = MyUniversalAccessActivity.DEFAULT_FLAGS;
            TextView empty = activity.createTextView(16, -10193781, "No paid access yet. Your purchased content will appear here.", false);
            empty.setGravity(Gravity.CENTER); empty.setPadding(activity.dp(12), activity.dp(50), activity.dp(12), activity.dp(50));
            activity.accessList.addView(empty);
            return;
        }
        for (int index = 0; index < items.length(); index++) {
            JSONObject item = items.optJSONObject(index); if (item == null) continue;
            int defaultValue = MyUniversalAccessActivity.DEFAULT_FLAGS;
            // status defaults to UNKNOWN, and only the exact string ACTIVE makes an item active.
            // That flag controls the cover tap, the detail colour and which buttons are offered.
            String entitlementId = item.optString("entitlementId"); String pageId = item.optString("pageId"); String status = item.optString("status", "UNKNOWN"); String publicUrl = item.optString("publicUrl"); String title = item.optString("title", "Purchased content"); String coverUrl = item.optString("thumbnailUrl"); boolean active = "ACTIVE".equals(status); boolean videoContent = item.optBoolean("videoContent", false); boolean liveContent = item.optBoolean("liveContent", false); boolean radioContent = item.optBoolean("radioContent", false); boolean marketContent = item.optBoolean("marketContent", false); boolean managedContent = item.optBoolean("managedContent", false);
            LinearLayout card = new LinearLayout(activity); card.setOrientation(LinearLayout.VERTICAL); card.setPadding(activity.dp(12), activity.dp(12), activity.dp(12), activity.dp(14)); card.setBackground(MyUniversalAccessActivity.makeRoundBackground(0xFFFFFFFF, activity.dp(20))); LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2); cardParams.setMargins(0, 0, 0, activity.dp(16)); activity.accessList.addView(card, cardParams);
            // A cover image is shown only for video, live or radio items with a thumbnail. Managed
            // content without such a cover gets a text banner instead.
            if ((videoContent || liveContent || radioContent) && !TextUtils.isEmpty(coverUrl)) {
                ImageView imageView = new ImageView(activity); imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); imageView.setBackground(MyUniversalAccessActivity.makeRoundBackground(-16310991, activity.dp(16))); imageView.setClipToOutline(true);
                // The cover width is the screen width minus 60dp, never less than 240dp, and the
                // height keeps 16:9. For example, a width of 960 px gives a height of 540 px.
                int width = Math.max(activity.dp(240), activity.getResources().getDisplayMetrics().widthPixels - activity.dp(60));
                card.addView(imageView, new LinearLayout.LayoutParams(-1, Math.round(width * 9f / 16f)));
                ((ImageRequest) com.bumptech.glide.Glide.with(activity).load(coverUrl).centerCrop()).into(imageView);
                // Tapping the cover does something only for active items. It receives every field
                // the listener needs to open the right player.
                if (active) imageView.setOnClickListener(new EntitlementClickListener(activity, radioContent, pageId, liveContent, entitlementId, publicUrl, title, coverUrl));
            } else if (managedContent) {
                TextView content = activity.createTextView(14, -1, "T-PAY • DIGITAL CONTENT", true); content.setGravity(Gravity.CENTER); content.setBackground(MyUniversalAccessActivity.makeRoundBackground(-15254675, activity.dp(16))); card.addView(content, new LinearLayout.LayoutParams(-1, activity.dp(105)));
            }
            TextView titleView = activity.createTextView(19, -16310991, title, true); titleView.setPadding(activity.dp(3), activity.dp(13), activity.dp(3), activity.dp(3)); card.addView(titleView);
            // A null expiresAt reads "Never". The device limit appears only when maxDevices is
            // above zero, so 1 device with a maximum of 3 reads "Devices: 1 / 3". The uses figure
            // is added only when maxAccessUses is above zero.
            String expiry = item.isNull("expiresAt") ? "Never" : item.optString("expiresAt"); StringBuilder details = new StringBuilder(); details.append(status).append(" • ").append(item.optString("accessPolicy", "LIFETIME").replace('_', ' ')); if (marketContent) details.append(" • ").append(item.optString("marketCategory", "CREATOR MARKET")).append(" • ").append(item.optString("marketMonetization", "PAID").replace('_', ' ')); TextUtils2.appendParts(details, "\nExpires: ", expiry, "\nDevices: "); details.append(item.optInt("deviceCount")); if (item.optInt("maxDevices") > 0) details.append(" / ").append(item.optInt("maxDevices")); if (item.optInt("maxAccessUses") > 0) details.append("  • Uses: ").append(item.optInt("usageCount")).append(" / ").append(item.optInt("maxAccessUses"));
            // Active and inactive items use different detail colours.
            TextView detailView = activity.createTextView(13, active ? -15763858 : -6671342, details.toString(), true); detailView.setPadding(activity.dp(3), 0, activity.dp(3), activity.dp(10)); card.addView(detailView);
            // The button is chosen in priority order: market, radio, live, video, any other active
            // item, then renew. An active item flagged both market and video therefore gets only
            // the market button.
            if (active && marketContent) { View openMarket = activity.createButton(-14326805, "📈 OPEN FULL CREATOR MARKET CONTENT"); card.addView(openMarket, new LinearLayout.LayoutParams(-1, activity.dp(50))); openMarket.setOnClickListener(new AccessActionClickListener(activity, entitlementId, publicUrl, 0)); }
            else if (active && radioContent) { View listen = activity.createButton(-8635667, "🎙 LISTEN LIVE RADIO 24"); card.addView(listen, new LinearLayout.LayoutParams(-1, activity.dp(50))); listen.setOnClickListener(new ClickActionRouter(20, activity, pageId)); TextView radioState = activity.createTextView(12, -8635667, "Radio status: " + item.optString("radioStatus", "ON_AIR"), true); radioState.setPadding(activity.dp(3), activity.dp(6), activity.dp(3), activity.dp(4)); card.addView(radioState); }
            else if (active && liveContent) { View watch = activity.createButton(0xFFDC2626, "🔴 WATCH LIVE NOW"); card.addView(watch, new LinearLayout.LayoutParams(-1, activity.dp(50))); watch.setOnClickListener(new AccessActionClickListener(activity, entitlementId, publicUrl, 1)); TextView liveState = activity.createTextView(12, -4645860, "LIVE status: " + item.optString("liveStatus", "READY"), true); liveState.setPadding(activity.dp(3), activity.dp(6), activity.dp(3), activity.dp(4)); card.addView(liveState); }
            else if (active && videoContent) { LinearLayout actions = new LinearLayout(activity); actions.setOrientation(LinearLayout.HORIZONTAL); actions.setGravity(Gravity.CENTER_VERTICAL); View play = activity.createButton(-15763858, "▶ PLAY"); View download = activity.createButton(-15254675, "⇩ DOWNLOAD"); actions.addView(play, new LinearLayout.LayoutParams(0, activity.dp(48), 1f)); LinearLayout.LayoutParams downloadParams = new LinearLayout.LayoutParams(0, activity.dp(48), 1f); downloadParams.setMargins(activity.dp(8), 0, 0, 0); actions.addView(download, downloadParams); card.addView(actions); play.setOnClickListener(new ClickAction(activity, entitlementId, title, coverUrl, 6)); download.setOnClickListener(new AccessActionClickListener(activity, entitlementId, publicUrl, 2)); View details2 = activity.createButton(-12102295, "VIEW ACCESS DETAILS"); LinearLayout.LayoutParams detailsParams = new LinearLayout.LayoutParams(-1, activity.dp(46)); detailsParams.setMargins(0, activity.dp(8), 0, 0); card.addView(details2, detailsParams); details2.setOnClickListener(new AccessActionClickListener(activity, entitlementId, publicUrl, 3)); }
            else if (active) { View open = activity.createButton(-15763858, managedContent ? "OPEN / DOWNLOAD CONTENT" : "OPEN CONTROLLED ACCESS"); card.addView(open, new LinearLayout.LayoutParams(-1, activity.dp(48))); open.setOnClickListener(new AccessActionClickListener(activity, entitlementId, publicUrl, 4)); }
            else { View renew = activity.createButton(-6671342, "VIEW / RENEW ACCESS"); card.addView(renew, new LinearLayout.LayoutParams(-1, activity.dp(48))); renew.setOnClickListener(new AccessActionClickListener(activity, entitlementId, publicUrl, 5)); }
        }
    }

    /**
     * Turns off the verifying state and clears the password, confirmation and code inputs before
     * the dialog opens. The dialog cannot be cancelled, so its single button, handled by this
     * handler, is the only way out.
     */
    private final void onPasswordReset(JSONObject response) {
        PasswordResetActivity activity = (PasswordResetActivity) this.target;
        int defaultValue = PasswordResetActivity.defaultValue;
        activity.setVerifying(false); ((EditText) activity.formViews.passwordInput).setText(""); ((EditText) activity.formViews.confirmInput).setText(""); ((EditText) activity.formViews.codeInput).setText("");
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity).setTitle("Password recovered");
        DialogParams params = dialog.params;
        params.message = "Your NOVAPAY login password has been reset securely. All older signed-in sessions were ended. Sign in with your new password.";
        params.cancelable = false;
        dialog.setNegativeButton("BACK TO SIGN IN", new DialogClickHandler(this, 12));
        dialog.show();
    }

    /**
     * Rebuilds the radio station list. Native ads in the container are destroyed before the views
     * are removed. The empty message depends on whether the followed-stations view is showing.
     */
    private final void renderRadioDiscovery(JSONObject response) {
        RadioDiscoveryActivity activity = (RadioDiscoveryActivity) this.target;
        activity.progressBar.setVisibility(8);
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        UniversalAdManager.destroyNativeAdsIn(activity.resultsContainer);
        activity.resultsContainer.removeAllViews();
        if (items == null || items.length() == 0) {
            TextView empty = activity.createTextView(15, -3418655, activity.showingFollowing ? "No followed radio stations match right now." : "No stations are on air right now.", true);
            empty.setGravity(Gravity.CENTER); empty.setPadding(0, activity.dp(45), 0, activity.dp(45)); activity.resultsContainer.addView(empty); return;
        }
        int loaded = 0;
        for (int index = 0; index < items.length(); index++) {
            JSONObject item = items.optJSONObject(index); if (item == null) continue;
            // accessMode defaults to FREE, and the owner name falls back to "Creator".
            String pageId = item.optString("pageId"); String title = item.optString("title", "Radio"); String coverUrl = item.optString("coverUrl"); String ownerName = NameUtil.orDefault(item.optString("ownerName", "Creator"), "Creator"); String price = item.optString("accessMode", "FREE");
            LinearLayout card = new LinearLayout(activity); card.setOrientation(LinearLayout.VERTICAL); card.setPadding(activity.dp(10), activity.dp(10), activity.dp(10), activity.dp(12)); card.setBackground(activity.roundedBackground(-15788246, 22)); LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2); cardParams.setMargins(0, activity.dp(12), 0, 0); card.setLayoutParams(cardParams);
            // The cover loads only for a non-empty URL. Otherwise the solid background colour
            // stays visible.
            ImageView cover = new ImageView(activity); cover.setScaleType(ImageView.ScaleType.CENTER_CROP); cover.setBackgroundColor(-15656921); card.addView(cover, new LinearLayout.LayoutParams(-1, activity.dp(190))); if (!coverUrl.isEmpty()) ((ImageRequest) com.bumptech.glide.Glide.with(activity).load(coverUrl).centerCrop()).into(cover);
            TextView titleView = activity.createTextView(20, -1, title, true); titleView.setPadding(activity.dp(3), activity.dp(10), 0, 0); card.addView(titleView);
            // The price appears only when accessMode is PAID. For example: "@ Creator • PAID • TZS
            // 2000 • 👂 5 • ♥ 12".
            TextView ownerView = activity.createTextView(12, -10556716, "@ " + ownerName + " • " + price + ("PAID".equals(price) ? " • TZS " + item.optLong("price") : "") + " • 👂 " + item.optInt("listenerCount") + " • ♥ " + item.optInt("followerCount"), true); card.addView(ownerView);
            JSONObject hostMic = item.optJSONObject("hostMic"); JSONObject cohostMic = item.optJSONObject("coHostMic"); boolean hostLive = hostMic != null && "LIVE".equalsIgnoreCase(hostMic.optString("status")); boolean cohostLive = cohostMic != null && "LIVE".equalsIgnoreCase(cohostMic.optString("status"));
            // Mic status is read case-insensitively. The label covers host and co-host together,
            // the host alone, or the co-host alone, and nothing is added when neither is live.
            if (hostLive || cohostLive) { String label = hostLive && cohostLive ? "🎙 HOST + CO-HOST LIVE" : hostLive ? "🎙 HOST LIVE" : "🎙 CO-HOST LIVE"; card.addView(activity.createTextView(12, -38037, label, true)); }
            JSONObject currentTrack = item.optJSONObject("currentTrack"); card.addView(activity.createTextView(13, -1906448, "♫ NOW PLAYING: " + (currentTrack == null ? "Preparing…" : currentTrack.optString("title", "Track")), true));
            // The listen action receives the station's pageId and access mode, so paid stations
            // can be handled differently when tapped.
            LinearLayout actions = new LinearLayout(activity); actions.setGravity(Gravity.CENTER_VERTICAL); View listen = activity.createButton(-15763858, "▶ LISTEN LIVE RADIO"); listen.setOnClickListener(new ActionClickListener2(12, activity, pageId, price)); actions.addView(listen, new LinearLayout.LayoutParams(0, activity.dp(48), 1f));
            boolean following = item.optBoolean("following");
            // The follow button's colour and label come from the server's following flag. The
            // click handler also receives the item and the button itself so it can update them.
            View follow = activity.createButton(following ? -13418155 : -8635667, following ? "✓ FOLLOWING" : "+ FOLLOW"); LinearLayout.LayoutParams followParams = new LinearLayout.LayoutParams(activity.dp(112), activity.dp(48)); followParams.setMargins(activity.dp(6), 0, 0, 0); actions.addView(follow, followParams); follow.setOnClickListener(new ActionClickListener2(13, activity, item, follow)); card.addView(actions);
            // The cover tap handler is handed the listen button, so tapping the artwork leads to
            // the same listen action.
            cover.setOnClickListener(new BalanceClickListener(listen, 26));
            activity.resultsContainer.addView(card);
            int savedLoaded = loaded; loaded++;
            // Each new ad layout is also stored in activity.frame, so that field always refers to
            // the latest ad added.
            if (UniversalAdManager.shouldInsertAdAfter(savedLoaded)) { FrameLayout ad = activity.frame = UniversalAdManager.createNativeAdLayout(activity, false); LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(-1, -2); adParams.setMargins(0, activity.dp(12), 0, 0); activity.resultsContainer.addView(ad, adParams); }
        }
        if (UniversalAdManager.shouldAddTrailingAd(loaded)) { FrameLayout ad = activity.frame = UniversalAdManager.createNativeAdLayout(activity, false); LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(-1, -2); adParams.setMargins(0, activity.dp(12), 0, 0); activity.resultsContainer.addView(ad, adParams); }
    }

    /**
     * Here the target is a holder of the mic broadcast screen. Until the server reports ready, the
     * screen shows a preparing message and the keep-alive task is scheduled again. Failure case 27
     * retries in the same way after a longer delay.
     */
    private final void onMicReady(JSONObject response) {
        RadioMicBroadcastActivity activity = ((RadioMicHolder) this.target).activity;
        JSONObject data = response.optJSONObject("data");
        // A missing "data" object counts as not ready, so polling continues.
        boolean ready = data != null && data.optBoolean("ready", false);
        activity.statusText.setText(ready ? TextUtils2.appendAndBuild(new StringBuilder("🔴 "), "COHOST".equals(activity.slot) ? "CO-HOST MIC" : "HOST MIC", " LIVE • listeners hear your voice with the station") : "Microphone connected • preparing listener audio…");
        // Poll again until the listener audio is ready
        if (!ready) activity.mainHandler.postDelayed(activity.keepAliveTask, 2200L);
    }

    /**
     * Only the success path resets streaming. Failure case 28 returns without touching it.
     */
    private final void clearPublishingFlag(JSONObject response) { ((MicBroadcastCallback) this.target).activity.streaming = false; }

    @Override
    public final void onSuccess(JSONObject response) {
        // index is used only by case 11, as its ad counter.
        int actionId = this.actionId; Object target = this.target; int index = 0;
        switch (actionId) {
            case 0: { 
                // Restores the refresh button and replaces the disputes with the new items, or an
                // empty array. The raw data is stored in the session cache, and the summary and
                // list are redrawn. The cache is written only when "data" exists.
                AdminDisputeResolutionActivity activity = (AdminDisputeResolutionActivity) target; activity.refreshButton.setEnabled(true); activity.refreshButton.setText("REFRESH"); JSONObject data = response.optJSONObject("data"); JSONArray items = data == null ? null : data.optJSONArray("items"); activity.disputes = items == null ? new JSONArray() : items; if (data != null) activity.sessionStore.put("admin_dispute_center_cache_v1", data.toString()); activity.updateSummary(data == null ? null : data.optJSONObject("summary")); activity.showMessage("Secure dispute records are up to date • us-east1", true); activity.renderDisputes(); return; } 
            case 1: { 
                // The investor count falls back to the position count, and the payout falls back
                // to principal plus profit: 200000 plus 10000 gives 210000. For each item, a
                // weekend hold adds its profit status, with underscores turned into spaces, and
                // changes the status colour. Missing or empty items show the "No active
                // investments" note.
                AdminInvestorsListActivity activity = (AdminInvestorsListActivity) target; JSONObject data = response.optJSONObject("data"); if (data == null) { activity.statusView.setText("Investor information is unavailable."); return; } int activeInvestments = data.optInt("activeInvestmentCount", 0); int investors = data.optInt("activeInvestorCount", activeInvestments); long principal = data.optLong("totalPrincipal", 0L); long profit = data.optLong("totalExpectedProfit", 0L); long payout = data.optLong("totalExpectedPayout", principal + profit); activity.statusView.setText(LabelFormatter.buildLabel("Investors in planning: ", investors, "   •   Positions: ", activeInvestments, "\nPrincipal to prepare: TZS ").append(AdminInvestorsListActivity.formatAmount(principal)).append("\nExpected profit: TZS ").append(AdminInvestorsListActivity.formatAmount(profit)).append("\nExpected total payout: TZS ").append(AdminInvestorsListActivity.formatAmount(payout)).toString()); JSONArray items = data.optJSONArray("items"); activity.listContainer.removeAllViews(); if (items == null || items.length() == 0) { TextView empty = activity.createText("No active investments or weekend payout holds currently require planning.", 14.0f, false, -10193781); empty.setPadding(0, activity.dp(20), 0, activity.dp(20)); activity.listContainer.addView(empty); return; } for (int index2 = 0; index2 < items.length(); index2++) { JSONObject item = items.optJSONObject(index2); if (item == null) continue; LinearLayout card = new LinearLayout(activity); card.setOrientation(LinearLayout.VERTICAL); card.setPadding(activity.dp(16), activity.dp(15), activity.dp(16), activity.dp(15)); int radius = activity.dp(18); GradientDrawable background = DrawableUtils.createRoundedDrawable(-460036); background.setCornerRadius(radius); background.setStroke(activity.dp(1), -3418655); card.setBackground(background); card.addView(activity.createText(item.optString("investorName", "Investor"), 18.0f, true, -15788246)); String phone = item.optString("phoneNumber", ""); String accountNumber = item.optString("titi4tatiNumber", ""); card.addView(activity.createText(TextUtils2.startRowText(card, activity.createText("Phone: " + (TextUtils.isEmpty(phone) ? "—" : phone) + "   •   NOVAPAY: " + (TextUtils.isEmpty(accountNumber) ? "—" : accountNumber), 12.0f, false, -12102295), "Investment: ").append(item.optString("investmentId", "—")).toString(), 12.0f, false, -10193781)); long principalAmount = item.optLong("principal", 0L); long expectedProfit = item.optLong("expectedProfit", 0L); long expectedPayout = item.optLong("expectedPayout", principalAmount + expectedProfit); double returnRate = item.optDouble("returnRatePercent", 0.0d); int termDays = item.optInt("termDays", 0); card.addView(activity.createText(TextUtils2.startRowText(card, activity.createText("Principal: TZS " + AdminInvestorsListActivity.formatAmount(principalAmount) + "   •   Expected profit: TZS " + AdminInvestorsListActivity.formatAmount(expectedProfit), 14.0f, true, -15763858), "Expected payout: TZS ").append(AdminInvestorsListActivity.formatAmount(expectedPayout)).append("   •   Return: ").append(new DecimalFormat("0.##").format(returnRate) + "%").append("   •   Term: ").append(termDays).append(" day").append(termDays == 1 ? "" : "s").toString(), 13.0f, false, -13418155)); String status = item.optString("status", "ACTIVE").replace('_', ' '); if (item.optBoolean("weekendHold", false)) status = DrawableUtils.startBuilder(status, " • ").append(item.optString("profitStatus", "PENDING ADMIN APPROVAL").replace('_', ' ')).toString(); card.addView(activity.createText("Invested: " + AdminInvestorsListActivity.formatTimestamp(item.optString("startAt", "")) + "\nPayout / maturity: " + AdminInvestorsListActivity.formatTimestamp(item.optString("payoutAt", "")) + "\nStatus: " + status, 13.0f, true, item.optBoolean("weekendHold", false) ? -15368131 : -14800581)); LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2); cardParams.setMargins(0, 0, 0, activity.dp(10)); activity.listContainer.addView(card, cardParams); } return; } 
            case 2: { 
                // Re-enables submission and clears the code field, so another voucher can be
                // entered at once.
                AdminVoucherSubmissionActivity activity = (AdminVoucherSubmissionActivity) target; activity.submitVoucherButton.setEnabled(true); activity.submitStatusText.setText("Voucher submitted successfully."); activity.voucherCodeInput.setText(""); Toast.makeText(activity, "Voucher added", Toast.LENGTH_SHORT).show(); return; } 
            case 3: { 
                // Ends the busy state and clears all three password fields. The dialog cannot be
                // cancelled, so the user must take the sign-in button.
                ChangePasswordActivity activity = (ChangePasswordActivity) target; int defaultMode = ChangePasswordActivity.defaultMode; activity.setBusy(false); activity.currentPasswordInput.setText(""); activity.newPasswordInput.setText(""); activity.confirmPasswordInput.setText(""); AlertDialogBuilder dialog = new AlertDialogBuilder(activity).setTitle("Password changed successfully"); DialogParams params = dialog.params; params.message = "Your login password has been updated securely. All existing NOVAPAY sessions were ended. Sign in again with your new password."; params.cancelable = false; dialog.setNegativeButton("SIGN IN AGAIN", new DialogClickHandler(activity, 1)); dialog.show(); return; }
            case 4: { 
                // Resets the submitting flag and button, clears the message, and shows the
                // other-contacts text before the confirmation toast.
                ContactUsActivity activity = (ContactUsActivity) target; activity.isSubmitting = false; activity.submitButton.setEnabled(true); activity.submitButton.setText("SUBMIT"); activity.messageInput.setText(""); activity.otherContactsText.setVisibility(0); Toast.makeText(activity, "Ujumbe wako umetumwa kikamilifu.", Toast.LENGTH_LONG).show(); return; }
            case 5: { 
                // Passes the created link data to the result screen as a JSON string, using "{}"
                // when it is missing, and then finishes this screen.
                CreatePaymentLinkActivity activity = (CreatePaymentLinkActivity) target; int defaultMode = CreatePaymentLinkActivity.DEFAULT_MODE; activity.setLoading("", false); JSONObject data = response.optJSONObject("data"); Intent intent = new Intent(activity, PaymentLinkResultActivity.class); intent.putExtra("data", data == null ? "{}" : data.toString()); activity.startActivity(intent); activity.finish(); return; } 
            case 6: { 
                // Rebuilds the whole channel: the header, the stats row (with an owner-only
                // resources button), and for visitors a follow row whose state is fetched only
                // when a session token exists. A highlighted post is drawn first and skipped in
                // the main loop, and educational items are never drawn here. The ad counter starts
                // at 1 when a highlight was drawn. The saved scroll position is restored after
                // layout through a posted runnable.
                CreatorChannelActivity activity = (CreatorChannelActivity) target; activity.loadingView.setVisibility(8); JSONObject data = response.optJSONObject("data"); if (data == null) return; activity.isOwner = data.optBoolean("isOwner", false); View scrollView = activity.scrollView; int scrollY = scrollView == null ? 0 : scrollView.getScrollY(); JSONObject creator = data.optJSONObject("creator"); JSONObject stats = data.optJSONObject("stats"); JSONArray items = data.optJSONArray("items"); UniversalAdManager.destroyNativeAdsIn(activity.contentLayout); activity.pendingView = null; activity.contentLayout.removeAllViews(); LinearLayout header = new LinearLayout(activity); header.setGravity(Gravity.CENTER_VERTICAL); header.setPadding(activity.dp(14), activity.dp(14), activity.dp(14), activity.dp(14)); header.setBackground(activity.roundedBackground(-1, 22)); ImageView avatar = new ImageView(activity); avatar.setScaleType(ImageView.ScaleType.CENTER_CROP); avatar.setBackground(activity.roundedBackground(-2364674, 100)); avatar.setClipToOutline(true); header.addView(avatar, new LinearLayout.LayoutParams(activity.dp(72), activity.dp(72))); String avatarUrl = creator == null ? "" : creator.optString("image"); if (!avatarUrl.isEmpty()) ((ImageRequest) com.bumptech.glide.Glide.with(activity).load(avatarUrl).circleCrop()).into(avatar); LinearLayout info = new LinearLayout(activity); info.setOrientation(LinearLayout.VERTICAL); info.setPadding(activity.dp(14), 0, 0, 0); activity.creatorName = NameUtil.orDefault(creator == null ? activity.creatorName : creator.optString("name", activity.creatorName), "Creator"); boolean verifiedCreator = creator != null && creator.optBoolean("verified", false); LinearLayout nameRow = new LinearLayout(activity); nameRow.setGravity(Gravity.CENTER_VERTICAL); nameRow.addView(activity.createText(24, -15788246, activity.creatorName, true), new LinearLayout.LayoutParams(0, -2, 1f)); if (verifiedCreator) { ImageView badge = new ImageView(activity); badge.setImageResource(R.drawable.ic_verified_badge); badge.setScaleType(ImageView.ScaleType.CENTER_INSIDE); LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(activity.dp(22), activity.dp(22)); badgeParams.setMargins(activity.dp(3), 0, 0, 0); nameRow.addView(badge, badgeParams); } info.addView(nameRow); String accountNumber = creator == null ? "" : creator.optString("titi4tatiNumber"); JSONObject level = stats == null ? null : stats.optJSONObject("level"); String levelName = level == null ? "" : level.optString("name"); StringBuilder role = new StringBuilder(activity.isOwner ? "MY CREATOR CHANNEL" : "T-PAY CREATOR"); if (!accountNumber.isEmpty()) role.append(" • ").append(accountNumber); if (verifiedCreator) role.append(" • ✓ VERIFIED"); if (!levelName.isEmpty()) role.append(" • ").append(levelName); info.addView(activity.createText(12, -15763858, role.toString(), true)); info.addView(activity.createText(12, -10193781, LabelFormatter.appendCount(new StringBuilder(), items == null ? 0 : items.length(), " published creator item(s)"), false)); header.addView(info, new LinearLayout.LayoutParams(0, -2, 1f)); activity.contentLayout.addView(header); if (stats != null) { LinearLayout statsRow = new LinearLayout(activity); statsRow.setOrientation(LinearLayout.HORIZONTAL); statsRow.setGravity(Gravity.CENTER); statsRow.setPadding(activity.dp(4), activity.dp(10), activity.dp(4), activity.dp(10)); statsRow.setBackground(activity.roundedBackground(-1, 18)); View followingStat = activity.createStat(CreatorChannelActivity.formatCount(stats.optLong("following", 0L)), "Following"); followingStat.setOnClickListener(new TabClickListener(activity, 1)); followingStat.setBackground(activity.roundedBackground(-460036, 14)); statsRow.addView(followingStat, new LinearLayout.LayoutParams(0, -2, 1f)); View followersStat = activity.createStat(CreatorChannelActivity.formatCount(stats.optLong("followers", 0L)), "Followers"); followersStat.setOnClickListener(new TabClickListener(activity, 2)); followersStat.setBackground(activity.roundedBackground(-460036, 14)); statsRow.addView(followersStat, new LinearLayout.LayoutParams(0, -2, 1f)); statsRow.addView(activity.createStat(CreatorChannelActivity.formatCount(stats.optLong("likes", 0L)), "Likes"), new LinearLayout.LayoutParams(0, -2, 1f)); View postsStat = activity.createStat(CreatorChannelActivity.formatCount(stats.optLong("contentCount", items == null ? 0 : items.length())), "Posts"); postsStat.setOnClickListener(new TabClickListener(activity, 3)); postsStat.setBackground(activity.roundedBackground(-460036, 14)); statsRow.addView(postsStat, new LinearLayout.LayoutParams(0, -2, 1f)); View storeStat = activity.createStat(CreatorChannelActivity.formatCount(stats.optLong("storeCount", 0L)), "Store"); storeStat.setOnClickListener(new TabClickListener(activity, 4)); storeStat.setBackground(activity.roundedBackground(-460036, 14)); statsRow.addView(storeStat, new LinearLayout.LayoutParams(0, -2, 1f)); LinearLayout.LayoutParams statsParams = new LinearLayout.LayoutParams(-1, -2); statsParams.topMargin = activity.dp(8); activity.contentLayout.addView(statsRow, statsParams); if (activity.isOwner) { View myResourcesButton = activity.createStat(CreatorChannelActivity.formatCount(stats.optLong("educationCount", 0L)), "Educational • My resources"); myResourcesButton.setOnClickListener(new TabClickListener(activity, 5)); myResourcesButton.setBackground(activity.roundedBackground(-1050881, 16)); LinearLayout.LayoutParams myResourcesParams = new LinearLayout.LayoutParams(-1, activity.dp(62)); myResourcesParams.topMargin = activity.dp(6); activity.contentLayout.addView(myResourcesButton, myResourcesParams); } } if (!activity.isOwner) { LinearLayout followRow = new LinearLayout(activity); followRow.setOrientation(LinearLayout.HORIZONTAL); followRow.setPadding(0, activity.dp(10), 0, activity.dp(4)); View homeButton = activity.createButton(-8635667, "+ FOLLOW"); View followingButton = activity.createButton(-15656921, "✨ FOR YOU"); followRow.addView(homeButton, new LinearLayout.LayoutParams(0, activity.dp(48), 1f)); LinearLayout.LayoutParams homeButtonParams = new LinearLayout.LayoutParams(0, activity.dp(48), 1f); homeButtonParams.setMargins(activity.dp(6), 0, 0, 0); followRow.addView(followingButton, homeButtonParams); boolean[] following = new boolean[]{false}; if (!TextUtils.isEmpty(activity.getSessionToken())) { String currentCreatorId = activity.creatorUserId; ResponseDispatcher relationshipResponseHandler = new ResponseDispatcher(following, homeButton, 0); JSONObject relationshipPayload = CloudRequests.buildSessionRequest(activity.getSessionToken(), relationshipResponseHandler); if (relationshipPayload != null) { try { relationshipPayload.put("creatorUserId", currentCreatorId); CloudRequests.invokeFunction("growthGetCreatorRelationship", relationshipPayload, relationshipResponseHandler); } catch (JSONException ex) { /* relationship lookup is skipped without the creator id */ } } } homeButton.setOnClickListener(new ActionClickListener2(1, activity, following, homeButton)); followingButton.setOnClickListener(new TabClickListener(activity, 0)); activity.contentLayout.addView(followRow); } TextView tabs = activity.createText(17, -15788246, "POSTS • VIDEOS • LIVE • RADIO • MARKETS • MEMBERSHIPS", true); tabs.setPadding(0, activity.dp(18), 0, activity.dp(8)); activity.contentLayout.addView(tabs); if (items == null || items.length() == 0) { activity.contentLayout.addView(activity.createText(14, -10193781, "No published creator content or memberships yet.", false)); return; } int rendered = 0; if (!activity.highlightPageId.isEmpty()) { for (int i = 0; i < items.length(); i++) { JSONObject post = items.optJSONObject(i); if (post != null && !post.optBoolean("educationContent", false) && activity.highlightPageId.equals(post.optString("pageId"))) { activity.contentLayout.addView(activity.createPostCard(post)); rendered = 1; break; } } } int loadedCards = rendered; for (int i = 0; i < items.length(); i++) { JSONObject post = items.optJSONObject(i); if (post != null && !post.optBoolean("educationContent", false) && (activity.highlightPageId.isEmpty() || !activity.highlightPageId.equals(post.optString("pageId")))) { activity.contentLayout.addView(activity.createPostCard(post)); int savedCount = loadedCards; loadedCards++; if (UniversalAdManager.shouldInsertAdAfter(savedCount)) activity.addAdSlot(); } } if (loadedCards == 0) activity.contentLayout.addView(activity.createText(14, -10193781, "No general creator posts yet. Educational resources are managed separately.", false)); else if (UniversalAdManager.shouldAddTrailingAd(loadedCards)) activity.addAdSlot(); if (activity.scrollView != null) activity.scrollView.post(new ScrollRunnable(activity, scrollY, 1)); break; 
            } 
            case 7: { 
                // Shows followers or followings. A blank username gets a handle slug from the
                // name: "Mama Shop" becomes "@mamashop". Elapsed seconds choose the label: under
                // 45 reads "just now", under an hour gives minutes (at least 1), under a day
                // hours, and under a week days plus the day and month. Older follows show the full
                // date, and a missing time reads "recently".
                CreatorConnectionsActivity activity = (CreatorConnectionsActivity) target; activity.loadStarted = false; activity.loadingSpinner.setVisibility(8); activity.connectionList.removeAllViews(); JSONObject data = response.optJSONObject("data"); JSONArray items = data == null ? null : data.optJSONArray("items"); int count = items == null ? 0 : items.length(); DrawableUtils.appendAndSetText(new StringBuilder().append(count), count == 1 ? " account" : " accounts", activity.loadingText); if (count == 0) { activity.showMessage("FOLLOWING".equals(activity.direction) ? "This creator is not following anyone yet." : "No followers yet.", false); return; } for (int itemIndex = 0; itemIndex < count; itemIndex++) { JSONObject item = items.optJSONObject(itemIndex); if (item == null) continue; String userId = item.optString("userId"); String name = NameUtil.orDefault(item.optString("name"), "NOVAPAY Creator"); String image = item.optString("image"); String username = item.optString("username"); String handle = username == null ? "" : username.trim(); long followedAt = item.optLong("followedAtMs", 0L); LinearLayout row = new LinearLayout(activity); row.setOrientation(LinearLayout.HORIZONTAL); row.setGravity(Gravity.CENTER_VERTICAL); row.setPadding(activity.dp(12), activity.dp(10), activity.dp(12), activity.dp(10)); GradientDrawable rowBackground = new GradientDrawable(); rowBackground.setColor(-1); rowBackground.setCornerRadius(activity.dp(18)); rowBackground.setStroke(activity.dp(1), -1906448); row.setBackground(rowBackground); ImageView avatar = new ImageView(activity); avatar.setScaleType(ImageView.ScaleType.CENTER_CROP); GradientDrawable avatarBg = new GradientDrawable(); avatarBg.setColor(-2099212); avatarBg.setCornerRadius(activity.dp(100)); avatarBg.setStroke(activity.dp(1), -3418655); avatar.setBackground(avatarBg); avatar.setClipToOutline(true); if (!image.isEmpty()) ((ImageRequest) com.bumptech.glide.Glide.with(activity).load(image).circleCrop()).into(avatar); row.addView(avatar, new LinearLayout.LayoutParams(activity.dp(60), activity.dp(60))); LinearLayout text = new LinearLayout(activity); text.setOrientation(LinearLayout.VERTICAL); text.setPadding(activity.dp(12), 0, 0, 0); text.addView(activity.createText(16, -15788246, name + (item.optBoolean("verified", false) ? "  ✓" : ""), true)); if (handle.isEmpty()) { String slug = (name == null ? "" : name.trim()).toLowerCase(Locale.US).replaceAll("[^a-z0-9._]+", ""); handle = "@" + (slug.isEmpty() ? "creator" : slug); } else if (!handle.startsWith("@")) { handle = "@" + handle; } text.addView(activity.createText(12, -15763858, handle, true)); StringBuilder relationship = TextUtils2.newBuilder("FOLLOWING".equals(activity.direction) ? "Following since " : "Followed since "); String when; if (followedAt <= 0L) { when = "recently"; } else { long delta = Math.max(0L, (System.currentTimeMillis() - followedAt) / 1000L); if (delta < 45L) { when = "just now"; } else if (delta < 3600L) { when = DrawableUtils.appendUnit(new StringBuilder(), Math.max(1L, delta / 60L), "m ago"); } else if (delta < 86400L) { when = DrawableUtils.appendUnit(new StringBuilder(), delta / 3600L, "h ago"); } else if (delta < 604800L) { when = DrawableUtils.appendUnit(new StringBuilder(), delta / 86400L, "d ago"); } else { when = new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(new Date(followedAt)); } if (delta < 604800L) { when = DrawableUtils.startBuilder(when, " • ").append(new SimpleDateFormat("d MMM", Locale.getDefault()).format(new Date(followedAt))).toString(); } } relationship.append(when); text.addView(activity.createText(12, -10193781, relationship.toString(), false)); row.addView(text, new LinearLayout.LayoutParams(0, -2, 1f)); row.setOnClickListener(new ActionClickListener2(2, activity, userId, name)); LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2); rowParams.setMargins(0, activity.dp(5), 0, activity.dp(5)); activity.connectionList.addView(row, rowParams); } return; } 
            case 8: { 
                JSONObject data = response.optJSONObject("data"); 
                CreatorMarketCheckoutActivity activity = (CreatorMarketCheckoutActivity) target; 
                // The result screen receives the checkout data, or "{}", together with the
                // creatorMarket flag. This screen then finishes.
                activity.startActivity(new Intent(activity, UniversalCheckoutResultActivity.class).putExtra("data", data == null ? "{}" : data.toString()).putExtra("creatorMarket", true)); 
                activity.finish(); 
                return; } 
            case 9: { 
                // Lists the creator's checkouts with OPEN and SHARE buttons. For PREDICTIONS
                // items, an editor is added for each prediction. The spinner is preselected from
                // resultStatus, and an unknown status leaves PENDING, the first entry, selected.
                // The save listener receives the pageId, the prediction and its three input views.
                CreatorMarketManageActivity activity = (CreatorMarketManageActivity) target; activity.loadingBar.setVisibility(8); activity.checkoutsList.removeAllViews(); JSONObject data = response.optJSONObject("data"); JSONArray items = data == null ? null : data.optJSONArray("items"); if (items == null || items.length() == 0) { activity.checkoutsList.addView(activity.makeTextView(14, -10193781, "No Creator Market checkouts yet.", false)); return; } for (int itemIndex = 0; itemIndex < items.length(); itemIndex++) { JSONObject item = items.optJSONObject(itemIndex); if (item == null) continue; String pageId = item.optString("pageId"); String publicUrl = item.optString("publicUrl"); String category = item.optString("marketCategory"); String monetization = item.optString("marketMonetization"); LinearLayout card = new LinearLayout(activity); card.setOrientation(LinearLayout.VERTICAL); card.setPadding(activity.dp(15), activity.dp(15), activity.dp(15), activity.dp(15)); card.setBackgroundColor(-1); card.addView(activity.makeTextView(12, -15763858, category + " • " + monetization, true)); card.addView(activity.makeTextView(12, -12102295, TextUtils2.startRowText(card, activity.makeTextView(19, -16310991, item.optString("title"), true), "Payments: ").append(item.optInt("paymentCount")).append(" • Likes: ").append(item.optInt("likeCount")).append(" • Collected: TZS ").append(String.format(Locale.US, "%,d", item.optLong("amountCollected"))).toString(), false)); LinearLayout actions = new LinearLayout(activity); Button open = activity.makeButton(-14326805, "OPEN"); Button share = activity.makeButton(-13418155, "SHARE"); open.setOnClickListener(new ShareClickListener(activity, publicUrl, 0)); share.setOnClickListener(new ShareClickListener(activity, publicUrl, 1)); actions.addView(open, new LinearLayout.LayoutParams(0, activity.dp(48), 1f)); actions.addView(share, new LinearLayout.LayoutParams(0, activity.dp(48), 1f)); card.addView(actions); JSONArray predictions = item.optJSONArray("predictions"); if (category.equals("PREDICTIONS") && predictions != null) { card.addView(activity.makeTextView(14, -13418155, "UPDATE PUBLISHED RESULTS", true)); for (int predictionIndex = 0; predictionIndex < predictions.length(); predictionIndex++) { JSONObject prediction = predictions.optJSONObject(predictionIndex); if (prediction == null) continue; LinearLayout predictionCard = new LinearLayout(activity); predictionCard.setOrientation(LinearLayout.VERTICAL); predictionCard.setPadding(activity.dp(10), activity.dp(10), activity.dp(10), activity.dp(10)); predictionCard.setBackgroundColor(-460036); predictionCard.addView(activity.makeTextView(13, -16310991, prediction.optString("teamA") + (prediction.optString("teamB").isEmpty() ? "" : " vs " + prediction.optString("teamB")) + "\n" + prediction.optString("market") + " • " + prediction.optString("pick"), true)); Spinner status = new Spinner(activity); String[] statuses = {"PENDING", "WIN", "LOSS", "PUSH", "VOID"}; status.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, statuses)); for (int statusIndex = 0; statusIndex < statuses.length; statusIndex++) if (statuses[statusIndex].equals(prediction.optString("resultStatus"))) status.setSelection(statusIndex); EditText score = new EditText(activity); score.setHint("Final score / result"); score.setText(prediction.optString("finalScore")); EditText note = new EditText(activity); note.setHint("Result note (optional)"); note.setText(prediction.optString("resultNote")); Button save = activity.makeButton(-15763858, "SAVE RESULT"); predictionCard.addView(status); predictionCard.addView(score); predictionCard.addView(note); predictionCard.addView(save); save.setOnClickListener(new ApplyCaseActionListener(activity, save, pageId, prediction, status, score, note)); card.addView(predictionCard); } } LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2); cardParams.setMargins(0, activity.dp(10), 0, 0); activity.checkoutsList.addView(card, cardParams); } return; } 
            case 10: renderCreatorMarkets(response); return; 
            case 11: { 
                // Shows one button per seller and counts cards with the method-level index for ad
                // placement. Null items are skipped without counting.
                CrossBorderMarketplaceActivity activity = (CrossBorderMarketplaceActivity) target; int defaultFlag = CrossBorderMarketplaceActivity.DEFAULT_FLAG; activity.clearResults(); activity.resultsContainer.removeAllViews(); JSONObject data = response.optJSONObject("data"); JSONArray items = data == null ? null : data.optJSONArray("items"); if (items == null || items.length() == 0) { activity.resultsContainer.addView(activity.createTextView(14, -10193781, "No active sellers matched this location yet.", false)); return; } for (int itemIndex = 0; itemIndex < items.length(); itemIndex++) { JSONObject item = items.optJSONObject(itemIndex); if (item == null) continue; String title = item.optString("title") + "\nTZS " + String.format(Locale.US, "%,d", item.optLong("price")) + " • " + item.optString("city") + ", " + item.optString("country"); Button button = new Button(activity); button.setText(title); button.setTextColor(-1); button.setTypeface(Typeface.DEFAULT, Typeface.BOLD); button.setBackgroundTintList(ColorStateList.valueOf(-16283048)); button.setOnClickListener(new ClickActionRouter(5, this, item)); activity.resultsContainer.addView(button, new LinearLayout.LayoutParams(-1, activity.dpToPx(72))); int savedIndex = index; index++; if (UniversalAdManager.shouldInsertAdAfter(savedIndex)) CrossBorderMarketplaceActivity.showLoadingIndicator(activity); } if (UniversalAdManager.shouldAddTrailingAd(index)) CrossBorderMarketplaceActivity.showLoadingIndicator(activity); return; } 
            case 12: renderEducationalCenter(response); return; 
            case 13: incrementShareCount(response); return; 
            case 14: showPublishSuccess(response); return; 
            case 15: renderForYou(response); return; 
            case 16: onVideoPublished(response); return; 
            case 17: renderInvestor(response); return; 
            // Here the target is a holder of the live broadcast screen. Both notification flags
            // are cleared on success, while failure case 18 clears only serverNotified.
            case 18: { LiveBroadcastActivity activity = ((LiveBroadcastHolder) target).activity; activity.notifyServerOnEnd = false; activity.serverNotified = false; return; } 
            // Here the target is a String key. Pending callbacks under that key get a null error
            // with the response, and failure case 19 passes the message with a null response
            // instead.
            case 19: CloudRequests.completePendingCallbacks((String) target, null, response); return; 
            case 20: onProductUpdated(response); return; 
            case 21: onBrandingSaved(response); return; 
            case 22: renderMerchantSuite(response); return; 
            case 23: renderMessages(response); return; 
            case 24: renderUniversalAccess(response); return; 
            case 25: onPasswordReset(response); return; 
            case 26: renderRadioDiscovery(response); return; 
            case 27: onMicReady(response); return; 
            case 28: clearPublishingFlag(response); return; 
            default: 
                {
                    // Here the target is a holder of the radio player. A completed session clears
                    // the payment id and token before the payload unlocks playback. Any other
                    // reply checks again in 2.5 s.
                    RadioPlayerActivity activity = ((RadioPlayerHolder) target).activity;
                    JSONObject sessionData = response.optJSONObject("data");
                    if (sessionData != null && sessionData.optBoolean("completed", false)) {
                        activity.paymentId = ""; activity.paymentToken = "";
                        activity.showToast("Payment confirmed • Radio unlocked");
                        RadioPlayerActivity.applySessionPayload(activity, sessionData);
                    } else {
                        activity.handler.postDelayed(activity.paymentChecker, 2500L);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onFailure(String message) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            // Keeps the previous disputes and redraws them after showing the error.
            case 0: { AdminDisputeResolutionActivity activity = (AdminDisputeResolutionActivity) target; activity.refreshButton.setEnabled(true); activity.refreshButton.setText("REFRESH"); activity.showMessage(message, false); activity.renderDisputes(); return; }
            case 1: { AdminInvestorsListActivity activity = (AdminInvestorsListActivity) target; activity.statusView.setText("Could not load investor payout positions."); Toast.makeText(activity, TextUtils.isEmpty(message) ? "Request failed." : message, Toast.LENGTH_LONG).show(); return; }
            case 2: { AdminVoucherSubmissionActivity activity = (AdminVoucherSubmissionActivity) target; activity.submitVoucherButton.setEnabled(true); activity.submitStatusText.setText(message); Toast.makeText(activity, TextUtils.isEmpty(message) ? "Voucher could not be submitted." : message, Toast.LENGTH_LONG).show(); return; }
            // A message containing "session", "sign in" or "unauthorized", compared in lowercase,
            // logs the user out. Otherwise the error is shown in the status line and as a toast,
            // with a default text when it is empty.
            case 3: { ChangePasswordActivity activity = (ChangePasswordActivity) target; int defaultMode = ChangePasswordActivity.defaultMode; activity.setBusy(false); String safeMessage = message == null ? "" : message.toLowerCase(Locale.US); if (safeMessage.contains("session") || safeMessage.contains("sign in") || safeMessage.contains("unauthorized")) activity.logout(); else { if (TextUtils.isEmpty(message)) message = "Password could not be changed."; activity.statusText.setText(message); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); } return; }
            case 4: { ContactUsActivity activity = (ContactUsActivity) target; activity.isSubmitting = false; activity.submitButton.setEnabled(true); activity.submitButton.setText("SUBMIT"); Toast.makeText(activity, TextUtils.isEmpty(message) ? "Unable to send support message." : message, Toast.LENGTH_LONG).show(); return; }
            case 5: { CreatePaymentLinkActivity activity = (CreatePaymentLinkActivity) target; int defaultMode = CreatePaymentLinkActivity.DEFAULT_MODE; activity.setLoading(message, false); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); return; }
            case 6: { CreatorChannelActivity activity = (CreatorChannelActivity) target; activity.loadingView.setVisibility(8); activity.statusText.setText(message); return; }
            case 7: { CreatorConnectionsActivity activity = (CreatorConnectionsActivity) target; activity.loadStarted = false; activity.loadingSpinner.setVisibility(8); activity.showMessage(TextUtils.isEmpty(message) ? "Could not load creator connections." : message, true); return; }
            case 8: { CreatorMarketCheckoutActivity activity = (CreatorMarketCheckoutActivity) target; activity.createButton.setEnabled(true); activity.progressBar.setVisibility(8); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); return; }
            case 9: { CreatorMarketManageActivity activity = (CreatorMarketManageActivity) target; activity.loadingBar.setVisibility(8); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); return; }
            case 10: { CreatorMarketsActivity activity = (CreatorMarketsActivity) target; int defaultValue = CreatorMarketsActivity.DEFAULT_VALUE; activity.clearResults(); activity.loadingBar.setVisibility(8); activity.resultsLayout.addView(activity.makeTextView(14, -4645860, message, false)); return; }
            case 11: { CrossBorderMarketplaceActivity activity = (CrossBorderMarketplaceActivity) target; int defaultFlag = CrossBorderMarketplaceActivity.DEFAULT_FLAG; activity.clearResults(); activity.resultsContainer.addView(activity.createTextView(14, -4645860, message, true)); return; }
            // The catalogue from earlier success is kept and filtered again. A note about the
            // saved catalogue replaces the raw error when the catalogue is not empty.
            case 12: { EducationalCenterActivity activity = (EducationalCenterActivity) target; activity.catalogueLoading = false; activity.hideLoader(); activity.applyFilters(); if (activity.catalogue.isEmpty()) Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); else Toast.makeText(activity, "Showing saved catalogue while refreshing connection.", Toast.LENGTH_SHORT).show(); return; }
            // A failed share-count update changes nothing.
            case 13: return;
            case 14: { EducationalSellPdfActivity activity = (EducationalSellPdfActivity) target; String[] defaultOptions = EducationalSellPdfActivity.CATEGORY_NAMES; activity.setBusy(message, false); return; }
            case 15: { ForYouActivity activity = (ForYouActivity) target; activity.statusText.setText(message); activity.statusText.setVisibility(0); return; }
            case 16: { GeneralVideoUploadActivity activity = (GeneralVideoUploadActivity) target; int defaultMode = GeneralVideoUploadActivity.DEFAULT_MODE; activity.setStatus(message, false); return; }
            case 17: { InvestorActivity activity = (InvestorActivity) target; activity.statusText.setText("Could not load investments."); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); return; }
            // Only serverNotified is cleared here. notifyServerOnEnd keeps its value.
            case 18: ((LiveBroadcastHolder) target).activity.serverNotified = false; return;
            case 19: CloudRequests.completePendingCallbacks((String) target, message, null); return;
            case 20: { MarketplaceEditProductActivity activity = (MarketplaceEditProductActivity) target; activity.saveButton.setEnabled(true); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); return; }
            case 21: { MerchantBrandingActivity activity = (MerchantBrandingActivity) target; activity.saveButton.setEnabled(true); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); return; }
            case 22: { MerchantBusinessSuiteActivity activity = (MerchantBusinessSuiteActivity) target; activity.loading = false; activity.statusView.setText(message); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); return; }
            // When the cached conversations are non-empty, they are redrawn and marked offline.
            // Otherwise the list shows an info card with the message or a default hint.
            case 23: { MessagesActivity activity = (MessagesActivity) target; if (activity.loadedFromCache && activity.conversations.length() > 0) { activity.statusText.setText("Offline • cached"); activity.renderList(); } else { activity.statusText.setText("Offline"); activity.conversationList.removeAllViews(); activity.conversationList.addView(activity.infoCard("Messages unavailable", TextUtils.isEmpty(message) ? "Connect to the internet to sync your conversations." : message)); } return; }
            case 24: Toast.makeText((MyUniversalAccessActivity) target, message, Toast.LENGTH_LONG).show(); return;
            case 25: { PasswordResetActivity activity = (PasswordResetActivity) target; int defaultValue = PasswordResetActivity.defaultValue; activity.setVerifying(false); Toast.makeText(activity, TextUtils.isEmpty(message) ? "Password recovery could not be completed. Check your account details and Wallet PIN." : message, Toast.LENGTH_LONG).show(); return; }
            case 26: { RadioDiscoveryActivity activity = (RadioDiscoveryActivity) target; activity.progressBar.setVisibility(8); Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); return; }
            // The retry waits 3 s, longer than the 2.2 s ready poll used on success.
            case 27: { RadioMicBroadcastActivity activity = ((RadioMicHolder) target).activity; activity.mainHandler.postDelayed(activity.keepAliveTask, 3000L); return; }
            // default appears before case 28 in the code, but Java matches case 28 by its label,
            // so action 28 still returns here without polling.
            default: ((RadioPlayerHolder) target).activity.handler.postDelayed(((RadioPlayerHolder) target).activity.paymentChecker, 3000L); return;
            case 28: return;
        }
    }
}
