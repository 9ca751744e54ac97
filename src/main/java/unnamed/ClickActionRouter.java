/*
 * Turns one View click into one of many screen behaviours, chosen by the integer action given at
 * construction: opening review dialogs, switching feed tabs, starting other screens, sending cloud
 * requests, extracting a bundle item or copying voucher codes. The action selects a case, and each
 * case casts target and payload to the concrete types it expects. Cloud-backed cases build a
 * session request, add their own fields and pass the same callback to
 * CloudRequests.invokeFunction, so success and failure both reach that callback. Dialog cases
 * build with AlertDialogBuilder and attach decision listeners only when the record's status allows
 * the action.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminDisputeResolutionActivity;
import tellalin.malipo.activities.AdminMerchantApplicationsActivity;
import tellalin.malipo.activities.AdminSettlementRequestsActivity;
import tellalin.malipo.activities.CreatorMarketsActivity;
import tellalin.malipo.activities.CrossBorderMarketplaceActivity;
import tellalin.malipo.activities.DeliveryNetworkActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.GrowthLibraryActivity;
import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.MarketplaceOrdersActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.MerchantDisputesActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;
import tellalin.malipo.activities.MyUniversalAccessActivity;
import tellalin.malipo.activities.NextLevelHubActivity;
import tellalin.malipo.activities.PublicPlatformActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.SecureEducationBundleActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;
import tellalin.malipo.activities.SmartAssistantActivity;
import tellalin.malipo.activities.UserVoucherHistory;

/**
 * Click listener that dispatches to one of several screen actions, selected by {@code action}.
 */
public final class ClickActionRouter implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: values 0 to 28 have their own cases, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int action;
    /**
     * The object the chosen case acts on, usually an activity; its runtime type must match what
     * that case casts to, or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * Case-specific data such as a JSONObject record, a tab name, a URL or a Runnable; like
     * target, it is cast without checks, so it must match the action.
     */
    public final Object payload;

    public ClickActionRouter(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override public final void onClick(View view) {
        switch (action) {
            // Builds a scrollable dispute review dialog: read-only case facts and the last
            // timeline events, then an action spinner, two prefilled text fields and an apply
            // button.
            case 0: {
                AdminDisputeResolutionActivity activity = (AdminDisputeResolutionActivity) target;
                JSONObject item = (JSONObject) payload;
                ScrollView scroll = new ScrollView(activity);
                LinearLayout box = activity.createVerticalLayout();
                box.setPadding(activity.dp(18), activity.dp(8), activity.dp(18), activity.dp(16)); scroll.addView(box);
                // The category heading falls back to "DISPUTE" when the record has no category,
                // and is passed through humanizeStatus like every other status-like value in this
                // dialog.
                String category = AdminDisputeResolutionActivity.humanizeStatus(item.optString("category", "DISPUTE"));
                box.addView(activity.createLabel(21, Color.rgb(15, 23, 42), category, true));
                box.addView(activity.createInfoRow("Status", AdminDisputeResolutionActivity.humanizeStatus(item.optString("status", "OPEN"))));
                box.addView(activity.createInfoRow("Case ID", item.optString("disputeId")));
                // Picks the first non-blank identifier in the fixed order referenceId, receiptId,
                // paymentId, transactionId, orderId; for example a blank referenceId and receiptId
                // "R1" gives "R1".
                String reference = "";
                for (String candidate : new String[]{
                        item.optString("referenceId"), item.optString("receiptId"), item.optString("paymentId"),
                        item.optString("transactionId"), item.optString("orderId")}) {
                    if (candidate != null && !candidate.trim().isEmpty()) {
                        reference = candidate;
                        break;
                    }
                }
                // When all five candidates are missing or blank, a fixed label is shown so the
                // Reference row is never empty.
                if (reference.isEmpty()) reference = "SAMPLEPAY transaction";
                box.addView(activity.createInfoRow("Reference", reference));
                // Missing, zero or negative amounts hide the row; the pattern groups thousands and
                // keeps up to two decimals, so 12500.5 shows as "TZS 12,500.5" and 1000 as "TZS
                // 1,000".
                if (item.optDouble("amount", 0d) > 0d) box.addView(activity.createInfoRow(
                        "Amount", "TZS " + new DecimalFormat("#,##0.##").format(item.optDouble("amount"))));
                // The customer line appends the phone number after a bullet only when it is
                // present, giving "Name • Number" or just the name.
                String openedBy = item.optString("openedByName", "SAMPLEPAY User");
                if (!item.optString("openedByNumber").isEmpty()) openedBy += " \u2022 " + item.optString("openedByNumber");
                box.addView(activity.createInfoRow("Customer", openedBy));
                if (!item.optString("merchantName").isEmpty()) box.addView(activity.createInfoRow("Merchant", item.optString("merchantName")));
                // The Respondent row appears only when a respondent name exists; a respondent
                // number alone is never shown.
                if (!item.optString("respondentName").isEmpty()) {
                    String respondent = item.optString("respondentName");
                    if (!item.optString("respondentNumber").isEmpty()) respondent += " \u2022 " + item.optString("respondentNumber");
                    box.addView(activity.createInfoRow("Respondent", respondent));
                }
                box.addView(activity.createInfoRow("Customer report", item.optString("description", "No description")));
                if (!item.optString("merchantResponse").isEmpty()) box.addView(activity.createInfoRow("Merchant / respondent response", item.optString("merchantResponse")));
                if (!item.optString("adminNotes").isEmpty()) box.addView(activity.createInfoRow("Latest admin notes", item.optString("adminNotes")));
                if (!item.optString("resolution").isEmpty()) box.addView(activity.createInfoRow("Recorded resolution", item.optString("resolution")));
                JSONArray history = item.optJSONArray("timeline");
                if (history != null && history.length() > 0) {
                    box.addView(activity.createLabel(12, Color.rgb(100, 116, 139), "CASE TIMELINE", true), activity.topMarginParams(14));
                    // Only the last eight timeline events are shown
                    int first = Math.max(0, history.length() - 8);
                    for (int index = first; index < history.length(); index++) {
                        JSONObject event = history.optJSONObject(index);
                        // Non-object entries in the timeline array are skipped rather than failing
                        // the whole dialog.
                        if (event == null) continue;
                        String eventLine = "\u2022 " + AdminDisputeResolutionActivity.humanizeStatus(event.optString("status"))
                                + " \u2022 " + AdminDisputeResolutionActivity.humanizeStatus(event.optString("actorType"));
                        String note = event.optString("note");
                        if (!note.isEmpty()) eventLine += "\n  " + note;
                        box.addView(activity.createLabel(12, Color.rgb(71, 85, 105), eventLine, false), activity.topMarginParams(6));
                    }
                }
                box.addView(activity.createLabel(12, Color.rgb(100, 116, 139), "ADMIN ACTION", true), activity.topMarginParams(16));
                Spinner actionSpinner = new Spinner(activity);
                actionSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, AdminDisputeResolutionActivity.ACTION_LABELS));
                box.addView(actionSpinner, activity.topMarginParams(6));
                TextView notes = activity.createTextField("Administrative notes / evidence reviewed");
                // The notes field is prefilled with any earlier admin notes, so applying an action
                // without editing keeps the previous text.
                notes.setMinLines(2); notes.setGravity(Gravity.TOP); notes.setText(item.optString("adminNotes"));
                box.addView(notes, activity.topMarginParams(8));
                TextView resolution = activity.createTextField("Resolution / final outcome (required when resolving or rejecting)");
                resolution.setMinLines(2); resolution.setGravity(Gravity.TOP); resolution.setText(item.optString("resolution"));
                box.addView(resolution, activity.topMarginParams(8));
                box.addView(activity.createLabel(11, Color.rgb(100, 116, 139),
                        "Resolving a dispute records the case outcome. Any separate refund, settlement or wallet movement must continue through its existing protected financial control.", false), activity.topMarginParams(8));
                // The dialog is created before the apply button gets its listener because
                // DisputeActionClickListener receives the dialog object; the button is added to
                // box, which already sits inside the dialog's scroll view.
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity).setTitle("Review dispute").setView(scroll);
                dialogBuilder.addNeutralButton("CLOSE", null);
                Dialog dialog = dialogBuilder.create();
                View apply = activity.createButton(Color.rgb(7, 138, 88), "APPLY CASE ACTION");
                box.addView(apply, activity.topMarginParams(12));
                // The listener gets the spinner and both text fields so it can read the admin's
                // choice and text at the moment apply is pressed, not when the dialog was built.
                apply.setOnClickListener(new DisputeActionClickListener(activity, actionSpinner, notes, resolution, apply, item, dialog, 0));
                dialog.show();
                break;
            }
            case 1: {
                AdminDisputeResolutionActivity activity = (AdminDisputeResolutionActivity) target;
                // The filter must be assigned before renderDisputes runs, because the re-render
                // reads statusFilter to decide which disputes to list.
                activity.statusFilter = (String) payload; activity.renderDisputes();
                break;
            }
            case 2: {
                AdminMerchantApplicationsActivity activity = (AdminMerchantApplicationsActivity) target;
                JSONObject item = (JSONObject) payload;
                // Each appendOptionalField call receives the label of the next line as its last
                // argument, so the calls must stay in this order to keep labels and values paired.
                StringBuilder details = new StringBuilder("Application: ");
                TextUtils2.appendOptionalField(item, "applicationId", "", details, "\nBusiness: ");
                TextUtils2.appendOptionalField(item, "businessName", "", details, "\nContact: ");
                TextUtils2.appendOptionalField(item, "contactName", "", details, "\nPhone: ");
                TextUtils2.appendOptionalField(item, "phone", "", details, "\nEmail: ");
                TextUtils2.appendOptionalField(item, "email", "", details, "\nType: ");
                TextUtils2.appendOptionalField(item, "businessType", "", details, "\nDescription: ");
                TextUtils2.appendOptionalField(item, "description", "", details, "\nExpected volume: TZS ");
                // The expected volume defaults to 0 when absent, and status defaults to an empty
                // string.
                details.append(item.optLong("expectedMonthlyVolume", 0)).append("\nStatus: ").append(item.optString("status", ""));
                AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Merchant review");
                builder.params.message = details.toString();
                builder.addNeutralButton("CLOSE", null);
                // Approve and reject buttons exist only for applications still in PENDING_REVIEW;
                // any other status yields a read-only dialog with CLOSE.
                if ("PENDING_REVIEW".equals(item.optString("status"))) {
                    // The trailing 0 and 1 tell the shared decision listener whether the admin
                    // approved or rejected this application.
                    builder.addPositiveButton("APPROVE", new MerchantApplicationDecisionListener(activity, item, 0));
                    builder.addNegativeButton("REJECT", new MerchantApplicationDecisionListener(activity, item, 1));
                }
                builder.show();
                break;
            }
            case 3: {
                AdminSettlementRequestsActivity activity = (AdminSettlementRequestsActivity) target;
                JSONObject item = (JSONObject) payload;
                String status = item.optString("status");
                String requestId = item.optString("requestId");
                // The title shows the raw status string, so a record without status produces the
                // title "Settlement " with nothing after it.
                AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Settlement " + status);
                builder.params.message = "Request: " + requestId + "\nMerchant: " + item.optString("merchantId") + "\nAmount: TZS "
                        + item.optLong("amount") + "\nDestination: " + item.optString("destination");
                builder.addNeutralButton("CLOSE", null);
                // PENDING_REVIEW offers approve (0) or reject (1), APPROVED offers mark paid (2)
                // or reject (3), and any other status shows only CLOSE; the listener tells these
                // four decisions apart by the number.
                if ("PENDING_REVIEW".equals(status)) {
                    builder.addPositiveButton("APPROVE", new SettlementDecisionListener(activity, requestId, 0));
                    builder.addNegativeButton("REJECT", new SettlementDecisionListener(activity, requestId, 1));
                } else if ("APPROVED".equals(status)) {
                    builder.addPositiveButton("MARK PAID", new SettlementDecisionListener(activity, requestId, 2));
                    builder.addNegativeButton("REJECT", new SettlementDecisionListener(activity, requestId, 3));
                }
                builder.show();
                break;
            }
            case 4: {
                Context context = (CreatorMarketsActivity) target;
                String checkoutUrl = (String) payload;
                // A null or empty checkout URL makes the click do nothing; otherwise the URL is
                // opened with an ACTION_VIEW intent.
                if (!TextUtils.isEmpty(checkoutUrl)) context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl)));
                break;
            }
            case 5: {
                MarketplaceListBinder binder = (MarketplaceListBinder) target;
                JSONObject product = (JSONObject) payload;
                // The product opens through the binder's owner activity, so the binder must be
                // owned by a CrossBorderMarketplaceActivity.
                CrossBorderMarketplaceActivity activity = (CrossBorderMarketplaceActivity) binder.owner;
                activity.startActivity(new Intent(activity, MarketplaceProductActivity.class)
                        .putExtra("productId", product.optString("productId")));
                break;
            }
            case 6: {
                DeliveryNetworkActivity activity = (DeliveryNetworkActivity) target;
                JSONObject item = (JSONObject) payload;
                String token = activity.getSessionToken();
                String jobId = item.optString("jobId");
                // The callback is created first because buildSessionRequest takes it; when no
                // request object comes back, the claim is not sent.
                DeliveryResultCallback callback = new DeliveryResultCallback(activity, "Delivery accepted", 1);
                JSONObject body = CloudRequests.buildSessionRequest(token, callback);
                if (body != null) {
                    try {
                        body.put("jobId", jobId);
                    } catch (JSONException cause) {
                        // A failure to add jobId is reported through the same callback, and the
                        // break skips the cloud call.
                        callback.onFailure("Could not accept delivery.");
                        break;
                    }
                    CloudRequests.invokeFunction("deliveryClaimJob", body, callback);
                }
                break;
            }
            case 7: {
                EducationCommentsView panel = (EducationCommentsView) target;
                String emojiValue = (String) payload;
                // Emoji insertion happens only when ensureSignedIn returns true; otherwise the
                // input is left unchanged.
                if (panel.ensureSignedIn()) {
                    // getSelectionStart returns -1 when the field has no cursor, so Math.max makes
                    // the emoji go to the start of the text instead of failing.
                    int emojiCursor = Math.max(0, panel.inputField.getSelectionStart());
                    panel.inputField.getText().insert(emojiCursor, emojiValue);
                    panel.inputField.requestFocus();
                }
                break;
            }
            case 8: {
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
                String selectedTab = (String) payload;
                // Tapping the tab that is already active does nothing, which avoids reloading or
                // refiltering the same feed.
                if (!selectedTab.equals(activity.feedMode)) {
                    // FOLLOWING needs a signed-in user; without one, sign-in is opened and
                    // feedMode stays unchanged, so the old tab remains selected.
                    if ("FOLLOWING".equals(selectedTab) && !activity.isSignedIn()) activity.openSignIn("FOLLOWING", null);
                    else {
                        activity.feedMode = selectedTab;
                        activity.updateTabStyles();
                        // SAVED loads the saved videos and then filters them; other tabs fetch the
                        // feed only when no items are held yet and the network is usable, and
                        // otherwise just refilter the items already loaded.
                        if ("SAVED".equals(selectedTab)) {
                            activity.loadSavedVideos();
                            activity.applyFilter();
                        } else if (activity.feedItems.isEmpty() && activity.isNetworkUsable()) activity.loadFeed();
                        else activity.applyFilter();
                    }
                }
                break;
            }
            case 9: {
                EducationalCenterActivity activity = (EducationalCenterActivity) target;
                String category = (String) payload;
                activity.selectCategory(category);
                break;
            }
            case 10: {
                ForYouActivity activity = (ForYouActivity) target;
                String tab = (String) payload;
                // The tab name from the payload is passed straight to loadFeed, so every tab tap
                // loads again, even for the current tab.
                activity.loadFeed(tab);
                break;
            }
            case 11: {
                CommentsSection panel = (CommentsSection) target;
                String symbol = (String) payload;
                if (panel.requireSignIn()) {
                    // As in the education comments panel, an input without a cursor gives -1,
                    // which is clamped to 0 so the symbol is inserted at the start.
                    int insertAt = Math.max(0, ((EditText) panel.inputField).getSelectionStart());
                    ((EditText) panel.inputField).getText().insert(insertAt, symbol);
                    ((EditText) panel.inputField).requestFocus();
                }
                break;
            }
            case 12: {
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
                String selectedFeed = (String) payload;
                // Creator feeds ignore tab taps entirely; for other feeds the same rules apply as
                // in the education feed: same tab ignored, FOLLOWING gated by sign-in, SAVED
                // loaded locally.
                if (!activity.isCreatorFeed && !selectedFeed.equals(activity.feedMode)) {
                    if ("FOLLOWING".equals(selectedFeed) && !activity.isSignedIn()) activity.launchSignIn("FOLLOWING", null);
                    else {
                        activity.feedMode = selectedFeed;
                        activity.updateFilterTabs();
                        if ("SAVED".equals(selectedFeed)) {
                            activity.loadSavedVideos();
                            activity.applyFilters();
                        } else if (activity.allVideos.isEmpty() && activity.isNetworkAvailable()) activity.loadFeed();
                        else activity.applyFilters();
                    }
                }
                break;
            }
            case 13: {
                ListCallback activity = (ListCallback) target;
                JSONObject offer = (JSONObject) payload;
                // The offer action is wrapped in a DeferredAction of type 22 and handed to
                // AdManager, so it runs through showInterstitial rather than immediately.
                AdManager.showInterstitial(activity.activity, new DeferredAction(22, activity, offer));
                break;
            }
            case 14: {
                ListCallback activity = (ListCallback) target;
                JSONObject page = (JSONObject) payload;
                GrowthLibraryActivity growthActivity = activity.activity;
                String kind = page.optString("kind");
                PageOpenAction openAction = new PageOpenAction(growthActivity, kind,
                        page.optString("pageId"), page.optString("publicUrl"), 3);
                // Only RADIO and LIVE pages go through an interstitial first; every other kind
                // opens at once through the same PageOpenAction.
                if ("RADIO".equals(kind) || "LIVE".equals(kind)) {
                    AdManager.showInterstitial(growthActivity, openAction);
                } else {
                    openAction.run();
                }
                break;
            }
            case 15: {
                MarketplaceHubActivity activity = (MarketplaceHubActivity) target;
                JSONObject product = (JSONObject) payload;
                // Unlike the other product launches here, this also passes the whole product as
                // JSON text, so the product screen receives the record as well as its ID.
                activity.startActivity(new Intent(activity, MarketplaceProductActivity.class)
                        .putExtra("productId", product.optString("productId"))
                        .putExtra("productJson", product.toString()));
                break;
            }
            case 16: {
                MarketplaceOrdersActivity activity = (MarketplaceOrdersActivity) target;
                Runnable action = (Runnable) payload;
                // While an earlier protected order action is still being confirmed, the new action
                // is refused with a toast instead of queued, so two confirmations cannot overlap.
                if (activity.confirming) {
                    Toast.makeText(activity, "Another protected order action is still being confirmed.", Toast.LENGTH_SHORT).show();
                } else {
                    action.run();
                }
                break;
            }
            case 17: {
                MarketplaceOrdersActivity activity = (MarketplaceOrdersActivity) target;
                JSONObject order = (JSONObject) payload;
                activity.startActivity(new Intent(activity, MarketplaceProductActivity.class)
                        .putExtra("productId", order.optString("productId")));
                break;
            }
            case 18: {
                MerchantDisputesActivity activity = (MerchantDisputesActivity) target;
                JSONObject dispute = (JSONObject) payload;
                // Fills the dispute ID field from the tapped row and moves focus to the response
                // field, ready for the merchant to type a reply.
                activity.disputeIdInput.setText(dispute.optString("disputeId"));
                activity.responseInput.requestFocus();
                break;
            }
            case 19: {
                MerchantPaymentLinksActivity activity = (MerchantPaymentLinksActivity) target;
                JSONObject payment = (JSONObject) payload;
                String paymentId = payment.optString("paymentId", "");
                String paymentStatus = payment.optString("paymentStatus", "");
                // Uses the record's checkoutUrl when present; otherwise builds one from the
                // malipoCheckout function URL, so paymentId "P9" gives that URL followed by
                // "?paymentId=P9".
                String receipt = payment.optString("checkoutUrl", CloudRequests.resolveFunctionUrl("malipoCheckout") + "?paymentId=" + paymentId);
                StringBuilder details = new StringBuilder("Payment ID: ").append(paymentId).append("\nOrder: ");
                // A missing orderId shows as an em dash, and the next label passed in starts the
                // amount line.
                TextUtils2.appendOptionalField(payment, "orderId", "\u2014", details, "\nAmount: TZS ");
                details.append(MerchantPaymentLinksActivity.formatAmount(payment.optLong("amount", 0L)))
                        .append("\nStatus: ").append(paymentStatus);
                // The payer and fee breakdown is shown only for COMPLETED or REFUNDED payments;
                // pending or cancelled links show just ID, order, amount and status.
                if ("COMPLETED".equals(paymentStatus) || "REFUNDED".equals(paymentStatus)) {
                    String payerName = payment.optString("payerName", "");
                    String payerNumber = payment.optString("payerTiti4tatiNumber", "");
                    // An empty payer name is shown as a generic wallet user label, and the payer
                    // number line is added only when a number exists.
                    details.append("\n\nPAID BY\n").append(TextUtils.isEmpty(payerName) ? "SAMPLEPAY Wallet User" : payerName);
                    if (!TextUtils.isEmpty(payerNumber)) details.append("\n").append(payerNumber);
                    details.append("\n\nGross: TZS ")
                            .append(MerchantPaymentLinksActivity.formatAmount(payment.optLong("amount", 0L)))
                            .append("\nPlatform fee: TZS ")
                            .append(MerchantPaymentLinksActivity.formatAmount(payment.optLong("fee", 0L)))
                            .append("\nMerchant net: TZS ")
                            .append(MerchantPaymentLinksActivity.formatAmount(payment.optLong("merchantNet", 0L)));
                    // The balance line appears when either balance key exists; a missing side is
                    // shown as 0, for example "TZS 5,000 → TZS 0" if only the before value is
                    // stored.
                    if (payment.has("merchantBalanceBefore") || payment.has("merchantBalanceAfter")) {
                        details.append("\nMerchant balance: TZS ")
                                .append(MerchantPaymentLinksActivity.formatAmount(payment.optLong("merchantBalanceBefore", 0L)))
                                .append(" \u2192 TZS ")
                                .append(MerchantPaymentLinksActivity.formatAmount(payment.optLong("merchantBalanceAfter", 0L)));
                    }
                }
                // Every link offers share and open; unpaid links (AWAITING_CONFIRMATION or
                // PENDING) add cancel, and COMPLETED adds receipt and refund, so a completed
                // payment shows four items and a refunded one only two.
                ArrayList<String> options = new ArrayList<>();
                options.add("SHARE LINK");
                options.add("OPEN CHECKOUT");
                if ("AWAITING_CONFIRMATION".equals(paymentStatus) || "PENDING".equals(paymentStatus)) {
                    options.add("CANCEL UNPAID LINK");
                }
                if ("COMPLETED".equals(paymentStatus)) {
                    options.add("VIEW / SHARE RECEIPT");
                    options.add("REFUND PAYMENT");
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle(payment.optString("title", "Payment link"));
                builder.params.message = details.toString();
                // The same options list goes to DialogClickListener, so the listener can match the
                // tapped row to its label; the order in which options are added here decides that
                // mapping.
                builder.setItems((CharSequence[]) options.toArray(new String[0]),
                        new DialogClickListener(activity, options, receipt, paymentId, 5, false));
                builder.addNeutralButton("CLOSE", null);
                builder.show();
                break;
            }
            case 20: {
                MyUniversalAccessActivity activity = (MyUniversalAccessActivity) target;
                String pageId = (String) payload;
                // Opens the radio placeholder screen for the given page ID.
                activity.startActivity(new Intent(activity, RadioComingSoonActivity.class).putExtra("pageId", pageId));
                break;
            }
            case 21: {
                NextLevelHubActivity activity = (NextLevelHubActivity) target;
                Class<?> activityClass = (Class<?>) payload;
                // Starts whichever activity class the payload holds, so one listener type serves
                // every hub tile.
                activity.startActivity(new Intent(activity, activityClass));
                break;
            }
            case 22: {
                PublicPlatformActivity activity = (PublicPlatformActivity) target;
                String link = (String) payload;
                // Shares the public link as plain text through the system chooser, letting the
                // user pick the app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
                activity.startActivity(Intent.createChooser(shareIntent, "Share public payment page"));
                break;
            }
            case 23: {
                PublicPlatformActivity activity = (PublicPlatformActivity) target;
                JSONObject link = (JSONObject) payload;
                String token = activity.sessionToken;
                String linkId = link.optString("linkId");
                String currentStatus = link.optString("status");
                // Toggles the link: ACTIVE becomes PAUSED, and any other status, including PAUSED
                // or a missing one, becomes ACTIVE.
                String newStatus = currentStatus.equals("ACTIVE") ? "PAUSED" : "ACTIVE";
                TaskDispatchRunnable refresh = new TaskDispatchRunnable(activity, 1);
                // The refresh runnable is handed to the callback together with the success
                // message, so the list can be reloaded after the update.
                RefreshingActionCallback callback = new RefreshingActionCallback(10, activity, "Link updated", refresh);
                JSONObject linkRequest = CloudRequests.buildSessionRequest(token, callback);
                // When buildSessionRequest returns null, the update is not sent at all.
                if (linkRequest == null) break;
                try {
                    linkRequest.put("linkId", linkId);
                    linkRequest.put("status", newStatus);
                } catch (Exception cause) {
                    // If the request fields cannot be set, the failure goes through the callback
                    // and the cloud call is skipped.
                    callback.onFailure("Could not prepare link update.");
                    break;
                }
                CloudRequests.invokeFunction("merchantUpdateReusableLink", linkRequest, callback);
                break;
            }
            case 24: {
                SecureEducationBundleActivity activity = (SecureEducationBundleActivity) target;
                String sourcePath = (String) payload;
                // The payload must be an entry path inside activity.bundleFile. The item is copied
                // into the cache directory and handed to openItem only after a complete copy.
                try (ZipFile zip = new ZipFile(activity.bundleFile)) {
                    ZipEntry entry = zip.getEntry(sourcePath);
                    // Missing entries and directory entries are ignored without any message.
                    if (entry == null || entry.isDirectory()) break;
                    // ZipEntry.getSize returns -1 when the size is not recorded, so such entries
                    // pass this check and are limited only by the count kept during the copy.
                    if (entry.getSize() > 500L * 1024L * 1024L) {
                        Toast.makeText(activity, "This bundle item is too large to open safely.", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // A page ID like "page 7/a" becomes "page_7_a"; a null or blank ID uses
                    // "bundle" instead, so each page gets its own cache subfolder.
                    String pageKey = activity.pageId == null ? "" : activity.pageId.trim();
                    pageKey = pageKey.replaceAll("[^A-Za-z0-9_-]", "_");
                    if (pageKey.isEmpty()) pageKey = "bundle";
                    File extractDirectory = new File(activity.getCacheDir(), "education_bundle/" + pageKey);
                    extractDirectory.mkdirs();
                    // Backslashes, slashes, colons, wildcard and quote characters, angle brackets,
                    // pipes and control characters in the file name become underscores, so
                    // "a:b.pdf" is saved as "a_b.pdf".
                    String safeName = SecureEducationBundleActivity.fileName(sourcePath).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
                    if (safeName.isEmpty()) safeName = "bundle-item";
                    File destination = new File(extractDirectory, safeName);
                    // FileOutputStream replaces any earlier copy with the same name, so reopening
                    // an item writes it again from the start.
                    try (InputStream source = zip.getInputStream(entry); FileOutputStream output = new FileOutputStream(destination)) {
                        byte[] buffer = new byte[16384]; long totalWritten = 0L; int bytesRead;
                        while ((bytesRead = source.read(buffer)) > 0) {
                            totalWritten += bytesRead;
                            // The cap is checked before each write, so no more than 524,288,000
                            // bytes reach the file. The exception goes to the outer catch, which
                            // shows the generic failure toast, and openItem is then skipped.
                            if (totalWritten > 500L * 1024L * 1024L) throw new IllegalStateException("Item too large");
                            output.write(buffer, 0, bytesRead);
                        }
                    }
                    // Runs only after both streams have closed in the inner try, so openItem sees
                    // the finished file.
                    activity.openItem(destination, sourcePath);
                } catch (Exception cause) {
                    // Any failure, including an unreadable bundle, a stream error or the size cap,
                    // ends with this one generic toast.
                    Toast.makeText(activity, "Could not open this bundle item.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 25: {
                Context context = (SecureVoucherShopActivity) target;
                StringBuilder codes = (StringBuilder) payload;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The codes are trimmed before copying, so leading or trailing newlines from the
                // builder are left out of the clipboard text.
                clipboard.setPrimaryClip(ClipData.newPlainText("SAMPLEPAY voucher codes", codes.toString().trim()));
                Toast.makeText(context, "Voucher codes copied", Toast.LENGTH_SHORT).show();
                break;
            }
            case 26: {
                Context context = (SecureVoucherShopActivity) target;
                AlertDialog2 dialog = (AlertDialog2) payload;
                // The voucher dialog is dismissed before the history screen starts, so it does not
                // remain behind the new screen.
                dialog.dismiss(); context.startActivity(new Intent(context, UserVoucherHistory.class)); break;
            }
            case 27: {
                SmartAssistantActivity activity = (SmartAssistantActivity) target;
                EditText input = (EditText) payload;
                // Old results are cleared and a searching message is shown before the request is
                // built, giving feedback even when the request fails.
                activity.resultsLayout.removeAllViews();
                activity.resultsLayout.addView(activity.createStatusText(13, 0xff64748b, "Searching Marketplace...", false));
                String token = activity.sessionStore.getString("walletSessionToken");
                String query = input.getText().toString();
                CallbackDispatcher handler = new CallbackDispatcher(activity, 3);
                // A missing stored token is replaced by an empty string before the request is
                // built, so buildSessionRequest never receives null.
                JSONObject request = CloudRequests.buildSessionRequest(token == null ? "" : token, handler);
                // Returning here leaves onClick just as break would, since nothing follows the
                // switch.
                if (request == null) return;
                try {
                    request.put("query", query);
                } catch (JSONException cause) {
                    handler.onFailure("Could not prepare buyer search.");
                    return;
                }
                CloudRequests.invokeFunction("smartBuyerSearch", request, handler);
                break;
            }
            case 28: {
                CallbackDispatcher activity = (CallbackDispatcher) target;
                JSONObject product = (JSONObject) payload;
                // The dispatcher's target must be the SmartAssistantActivity, which is used to
                // start the product screen.
                Context assistant = (SmartAssistantActivity) activity.target;
                assistant.startActivity(new Intent(assistant, MarketplaceProductActivity.class)
                        .putExtra("productId", product.optString("productId")));
                break;
            }
            default: {
                // Reached for every action outside 0 to 28; target must be an AlertDialog2 and
                // payload a TaskDispatchRunnable.
                AlertDialog2 dialog = (AlertDialog2) target;
                TaskDispatchRunnable activity = (TaskDispatchRunnable) payload;
                // The dialog is dismissed before the task runs, so any screen or dialog the task
                // opens is not covered by this one.
                dialog.dismiss(); activity.run(); break;
            }
        }
    }
}
