/*
 * Shows a catalogue of educational resources, held as JSON objects, in three modes: browse to buy,
 * list the signed-in user's own published items, or open copies saved on the device. onCreate
 * builds every view in code, shows the catalogue cached in preferences at once, and then asks the
 * server for a fresh list. Tab, category and search changes all end in applyFilters, which
 * rebuilds visibleItems from catalogue or from the offline store and pushes copies of those rows
 * into the adapter. A details dialog offers one primary action per item: open offline, share,
 * save, claim free or buy. The purchase, claim and download calls report back through callback
 * objects that receive this activity, and sign-in is checked first, with the redirect carrying the
 * intended action and page id.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.DiffCallback;
import unnamed.TextFormat;
import unnamed.BaseActivity;
import unnamed.RecyclerAdapter;
import unnamed.ThemeHelper;
import unnamed.g56;
import unnamed.ClickActionRouter;
import unnamed.ClickListener;
import unnamed.ma;
import unnamed.na;
import unnamed.DialogClickListener;
import unnamed.LoadingIndicator;
import unnamed.FeedInsetsListener;
import unnamed.InsetsListener;
import unnamed.TextWatcherHost;
import unnamed.DelayedTask;
import unnamed.ResponseHandler2;
import unnamed.pk5;
import unnamed.MathUtil;
import unnamed.SessionStore2;
import unnamed.ObjectUtils;
import unnamed.DialogActionListener2;
import unnamed.EducationalClickListener;
import unnamed.EducationalCenterShowListener;
import unnamed.ApiClient;
import unnamed.ActionClickListener;
import unnamed.RecordComparator;
import unnamed.PurchaseCallback;
import unnamed.ResponseCallback2;
import unnamed.z31;
import unnamed.Preconditions;

public class EducationalCenterActivity extends BaseActivity {

    /**
     * Category chips appear in this array's order. applyFilters compares selectedCategory against
     * several of these exact strings ("All", "Videos", "PDFs", "Audio", "Other Files", "Free",
     * "Popular"), so renaming one changes which filter branch it reaches; every other entry falls
     * through to the generic text match.
     */
    public static final String[] categories = {
            "All", "Videos", "PDFs", "Audio", "Past Papers", "Revision Notes", "Teacher Resources",
            "eBooks", "Courses", "University", "Primary", "Secondary", "College",
            "Medical", "Law", "Engineering", "Accounting", "Business", "Languages",
            "Technology", "AI", "Programming", "Agriculture", "Science", "Mathematics",
            "ICT / Computer Studies", "Professional Certification", "Bundles", "Popular", "Free",
            "Other Files", "Other Educational Content"
    };

    /**
     * Read for walletSessionToken, userId and the isSignedIn flag; it stays null until onCreate
     * assigns it, which isSignedIn guards against.
     */
    public SessionStore2 sessionStore;
    /**
     * applyFilters replaces its items list in place with per-row copies, not with the objects held
     * in catalogue.
     */
    public RecyclerAdapter catalogueAdapter;

    /**
     * Full list of JSONObject items, from the preference cache or the server. markOwned edits
     * entries here, and persistCatalogue writes at most its first 250 entries.
     */
    public final ArrayList catalogue = new ArrayList();
    /**
     * Items from the current source that pass the mode, category and search tests; cleared and
     * rebuilt on every applyFilters call.
     */
    public final ArrayList visibleItems = new ArrayList();
    /**
     * Maps each category label to its chip in insertion order; selectCategory walks it to restyle
     * the active chip.
     */
    public final LinkedHashMap categoryButtons = new LinkedHashMap();

    public Button buyTab;
    public Button sellTab;
    public Button offlineTab;
    public Button publishButton;
    public RecyclerView catalogueList;
    public FrameLayout contentFrame;
    public TextView emptyText;
    public TextView summaryText;
    public TextView loaderText;
    public EditText searchField;
    public HorizontalScrollView categoryScroll;
    public LoadingIndicator loaderSpinner;

    /**
     * Modes 1 and 2 need a signed-in user; when signed out, selectAccessMode redirects instead of
     * changing this value.
     */
    public int accessMode = 0; // 0=Buy, 1=Sell, 2=Offline
    /**
     * applyFilters compares it by exact string, and a null value is treated like "All".
     */
    public String selectedCategory = "All";
    /**
     * Set when a server fetch starts. While catalogue is empty it makes the empty text read as
     * loading instead of showing a mode message, and onResume skips a new fetch while it is set.
     */
    public boolean catalogueLoading = false;
    /**
     * While true, applyFilters writes only a "Preparing …" summary and leaves the list, the empty
     * text and the loader visibility untouched.
     */
    public boolean filterPreparing = false;

    /**
     * Filled by readAutoDownloadExtras from the launch intent or a new intent; each value is
     * trimmed and becomes empty when its extra is absent.
     */
    public String autoDownloadEntitlement = "";
    public String autoDownloadPageId = "";
    public String autoDownloadContentType = "";
    public String autoDownloadFileName = "";
    /**
     * Sent as postAuthId when sign-in is requested without a specific item; only a non-empty
     * incoming value overwrites it.
     */
    public String focusPageId = "";
    public boolean openComments;

    /**
     * Replaced only by a non-empty resumeAction extra, which also resets resumeActionPending to
     * false.
     */
    public String resumeAction = "";
    public boolean resumeActionPending;
    public boolean refreshPending;

    /**
     * Posted on contentFrame after a tab or category change. Each post is preceded by
     * removeCallbacks, so at most one run is pending at a time.
     */
    public final DelayedTask applyFiltersTask = new DelayedTask(this, 26);

    /**
     * Switching to Sell (1) or Offline (2) while signed out opens sign-in with action "SELL" or
     * "OFFLINE" and leaves the current mode and tab styles unchanged. Otherwise the method
     * restyles all three tabs, shows the publish button only in Sell, and swaps the search hint.
     * It then shows the loader with a mode-specific message and schedules the filter pass instead
     * of running it at once.
     */
    public final void selectAccessMode(int mode) {
        if (!isSignedIn() && mode == 1) {
            redirectToSignIn("SELL", null);
            return;
        }
        if (!isSignedIn() && mode == 2) {
            redirectToSignIn("OFFLINE", null);
            return;
        }

        accessMode = mode;
        styleTab(buyTab, accessMode == 0);
        styleTab(sellTab, accessMode == 1);
        styleTab(offlineTab, accessMode == 2);
        publishButton.setVisibility(accessMode == 1 ? View.VISIBLE : View.GONE);
        searchField.setHint(accessMode == 2 ? "Search downloaded content…" :
                accessMode == 1 ? "Search my published educational content…" : "Search educational content…");
        String label = accessMode == 2 ? "Opening offline resources…" :
                accessMode == 1 ? "Loading your published content…" : "Loading learning resources…";
        // Before onCreate has built contentFrame there is nowhere to show the loader, so filtering
        // runs synchronously; applyFilters itself returns early until searchField exists.
        if (contentFrame == null) { applyFilters(); return; }
        filterPreparing = true;
        showLoader(label);
        // Cancelling the pending run first means tapping Buy, Sell, then Offline in quick
        // succession filters only once, for Offline, 220 ms after the last tap.
        contentFrame.removeCallbacks(applyFiltersTask);
        contentFrame.postDelayed(applyFiltersTask, 220);
    }

    /**
     * A null category becomes "All". In Buy or Offline mode, "Videos" does not change
     * selectedCategory or the chip styles; it passes offlineOnly as true only in Offline mode. In
     * Sell mode, "Videos" filters the list like any other category.
     */
    public final void selectCategory(String category) {
        if (category == null) category = "All";
        // Outside Sell mode, the Videos category opens the dedicated video feed.
        if ("Videos".equals(category) && accessMode != 1) {
            Intent video = new Intent(this, EducationVideoFeedActivity.class);
            video.putExtra("offlineOnly", accessMode == 2);
            startActivity(video);
            return;
        }
        selectedCategory = category;
        // Every chip is restyled on each call, so only the chip whose key equals selectedCategory
        // gets the filled style; a category that is not a key leaves every chip in the outlined
        // style.
        for (Object target : categoryButtons.entrySet()) {
            Map.Entry entry = (Map.Entry) target;
            Button button = (Button) entry.getValue();
            boolean active = ((String) entry.getKey()).equals(selectedCategory);
            button.setTextColor(active ? 0xFFFFFFFF : 0xFF344054);
            button.setBackground(active
                    ? roundedBackground(0xFF9B1C1C, dp(19), 0xFF9B1C1C, 1)
                    : roundedBackground(0xFFFFFFFF, dp(19), 0xFFD0D5DD, 1));
        }
        String label = "Loading " + category + "…";
        if (contentFrame == null) { applyFilters(); return; }

        filterPreparing = true;
        showLoader(label);
        contentFrame.removeCallbacks(applyFiltersTask);
        contentFrame.postDelayed(applyFiltersTask, 220);
    }

    /**
     * Both states share the same 1 dp grey border and 25 dp radius; only the fill and the text
     * colour mark the active tab.
     */
    public final void styleTab(Button button, boolean active) {
        button.setTextColor(active ? 0xFF202124 : 0xFF344054);
        button.setBackground(roundedBackground(
                active ? 0xFFDFE6FB : 0xFFFBFAFB,
                dp(25),
                0xFF98A2B3,
                1
        ));
    }

    /**
     * Rebuilds visibleItems in stages. The source is the offline store in Offline mode and
     * catalogue otherwise. Sell mode keeps only items whose own flag is true, and each remaining
     * item must pass both the category test and the search test. The result replaces the adapter
     * rows. Unless filterPreparing is set, the method then chooses between the list and the empty
     * message and writes the count summary.
     */
    public final void applyFilters() {
        // searchField is created in onCreate, so a call that arrives before the views exist does
        // nothing.
        if (searchField == null) return;

        visibleItems.clear();
        // Lowercasing with Locale.US matches the lowercasing of the searchable text below, so
        // matching ignores case; for example "Algebra" becomes "algebra" and finds a title "Linear
        // Algebra Notes".
        String query = MathUtil.textOf(searchField).toLowerCase(Locale.US);
        // Offline mode lists the items saved on this device.
        ArrayList source =
                accessMode == 2 ? Preconditions.offlineItems(this) : catalogue;

        for (Object target : source) {
            JSONObject item = (JSONObject) target;
            // In Sell mode only items marked own stay, whatever the category or query.
            if (accessMode == 1 && !item.optBoolean("own", false)) continue;

            boolean categoryMatch = true;
            if (selectedCategory != null && !"All".equals(selectedCategory)) {
                if ("Videos".equals(selectedCategory)) {
                    categoryMatch = isVideo(item);
                } else if ("PDFs".equals(selectedCategory)) {
                    categoryMatch = isPdf(item);
                } else if ("Audio".equals(selectedCategory)) {
                    categoryMatch = isAudio(item);
                } else if ("Other Files".equals(selectedCategory)) {
                    // Anything not recognised as video, PDF or audio counts here, so images,
                    // eBooks and bundles appear under Other Files.
                    categoryMatch = !isVideo(item) && !isPdf(item) && !isAudio(item);
                } else if ("Free".equals(selectedCategory)) {
                    // A missing or zero price counts as free even without isFree, and isFree true
                    // counts as free even with a non-zero price.
                    categoryMatch = item.optLong("price", 0) == 0 || item.optBoolean("isFree", false);
                } else if ("Popular".equals(selectedCategory)) {
                    // Items without a popularScore, or with zero, drop out of Popular.
                    categoryMatch = item.optLong("popularScore", 0) > 0;
                } else {
                    // Generic match: "Past Papers" matches an item whose category is "Form Four
                    // Past Papers" by containment, and "Secondary" matches an item whose level is
                    // "secondary". Level is compared only for equality, never containment.
                    String wanted = selectedCategory.toLowerCase(Locale.US);
                    String itemCategory = item.optString("category").toLowerCase(Locale.US);
                    String itemType = item.optString("resourceType").toLowerCase(Locale.US);
                    String itemLevel = item.optString("level").toLowerCase(Locale.US);
                    categoryMatch = itemCategory.equals(wanted) || itemType.equals(wanted)
                            || itemCategory.contains(wanted) || itemType.contains(wanted)
                            || itemLevel.equals(wanted);
                }
            }
            if (!categoryMatch) continue;

            // The whole attributes object is serialised as JSON text, so both its keys and its
            // values become searchable.
            String attributeText = item.optJSONObject("attributes") == null ? "" :
                    item.optJSONObject("attributes").toString();
            // The builder is given the title, subject, year, category, resourceType, ownerName,
            // level, format and contentType fields, several through MathUtil.appendFields, joined
            // by spaces. Because this is a plain substring test, a query spanning two fields
            // matches only when those fields sit next to each other here.
            StringBuilder builder = new StringBuilder();
            MathUtil.appendFields(item, "title", builder, " ", "subject");
            builder.append(" ").append(item.optString("year")).append(" ");
            MathUtil.appendFields(item, "category", builder, " ", "resourceType");
            builder.append(" ").append(item.optString("ownerName")).append(" ");
            MathUtil.appendFields(item, "level", builder, " ", "format");
            builder.append(" ").append(item.optString("contentType")).append(" ").append(attributeText);
            String searchable = builder.toString().toLowerCase(Locale.US);
            // An empty query keeps every item that passed the category test.
            if (query.isEmpty() || searchable.contains(query)) visibleItems.add(item);
        }

        if ("Popular".equals(selectedCategory)) {
            // Only Popular is reordered, by RecordComparator(15); all other categories keep the
            // source order.
            Collections.sort(visibleItems, new RecordComparator(15));
        }

        if (catalogueAdapter != null) {
            ArrayList oldItems = catalogueAdapter.items;
            // Each visible item is copied through its JSON text before the flag is added. The flag
            // therefore never lands on the objects in catalogue, and persistCatalogue never writes
            // it. If copying fails, the original object is used without the flag.
            ArrayList newItems = new ArrayList();
            for (Object target : visibleItems) {
                JSONObject source1 = (JSONObject) target;
                try {
                    JSONObject copy = new JSONObject(source1.toString());
                    // Rows carry an "_offline" flag computed once per filter pass.
                    copy.put("_offline", (Preconditions.offlineRecord(
                            (EducationalCenterActivity) catalogueAdapter.host, copy.optString("pageId")) != null
                            || !copy.optString("localPath").isEmpty()));
                    newItems.add(copy);
                } catch (Exception ignored) {
                    newItems.add(source1);
                }
            }
            // The diff is computed from a copy of the adapter's current rows. It must run before
            // the next lines clear and refill that same list in place; its result is then applied
            // to the adapter.
            ArrayList previousItems = new ArrayList(oldItems);
            z31 result = g56.g(
                    new DiffCallback(previousItems, newItems));
            oldItems.clear(); oldItems.addAll(newItems);
            result.a(catalogueAdapter);
        }
        // While a tab or category change is pending, only the summary changes, so the loader stays
        // in front of the list.
        if (filterPreparing) {
            if (summaryText != null) {
                summaryText.setText("Preparing " + selectedCategory + "…");
            }
        } else {
        // An empty result hides the RecyclerView and shows emptyText; any result shows the list
        // and hides emptyText.
        boolean empty = visibleItems.isEmpty();
        if (catalogueList != null) catalogueList.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (emptyText != null) {
            emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
            // A fetch in progress with an empty catalogue takes priority over the mode messages,
            // so a first launch without a cache reads as loading rather than as "no content".
            emptyText.setText(catalogueLoading && catalogue.isEmpty()
                    ? "Loading educational content…"
                    : accessMode == 2 ? "No educational resources saved for offline use yet."
                    : (accessMode == 1 ? "You have not published educational content in this category yet."
                    : "No educational content matches this category/search."));
        }
        if (summaryText != null) {
            // Sell mode with 3 matches, for example, shows "3 resources published by you".
            summaryText.setText(accessMode == 2 ? visibleItems.size() + " resources available offline"
                    : (accessMode == 1 ? visibleItems.size() + " resources published by you"
                    : visibleItems.size() + " learning resources"));
        }
        }
    }

    /**
     * Marks a fetch as in progress and calls the educationListContent action with a payload built
     * from the wallet session token. ResponseHandler2, created with this activity, receives the
     * response. The loader is shown only when catalogue is empty, so a refresh over cached rows
     * keeps them visible. The two numbers are the timeouts handed to callWithTimeouts.
     */
    public final void loadCatalogue() {
        String walletSessionToken = sessionStore.getString("walletSessionToken");

        catalogueLoading = true;
        if (catalogue.isEmpty()) showLoader("Loading educational content…");
        ResponseHandler2 completed = new ResponseHandler2(this, 12);
        ApiClient.callWithTimeouts(
                "educationListContent", ApiClient.sessionPayload(walletSessionToken),
                completed, 6000, 20000
        );
    }

    /**
     * Sets owned, and entitlementId when one is given, on the passed item and on the first
     * catalogue entry with the same pageId. Both need updating because list rows are copies, not
     * catalogue objects. The cache is saved and the list re-filtered afterwards so the row and its
     * details reflect the new access. If a JSON put throws, the rest of the update is skipped, but
     * saving and re-filtering still run.
     */
    public final void markOwned(String entitlementId, JSONObject item) {
        try {
            item.put("owned", true);
            if (!TextUtils.isEmpty(entitlementId)) item.put("entitlementId", entitlementId);
            String pageId = item.optString("pageId");
            for (Object target : catalogue) {
                JSONObject existing = (JSONObject) target;
                if (pageId.equals(existing.optString("pageId"))) {
                    existing.put("owned", true);
                    if (!TextUtils.isEmpty(entitlementId)) existing.put("entitlementId", entitlementId);
                    break;
                }
            }
        } catch (Exception ignored) {}
        persistCatalogue();
        applyFilters();
    }

    /**
     * A null intent leaves every field as it was. The four auto-download fields are overwritten
     * from every intent, so an intent without them clears them. focusPageId, openComments and
     * resumeAction keep their earlier values unless the intent supplies new ones.
     */
    public final void readAutoDownloadExtras(Intent intent) {
        if (intent == null) return;
        autoDownloadEntitlement = trimmedOrEmpty(intent.getStringExtra("autoDownloadEntitlementId"));
        autoDownloadPageId = trimmedOrEmpty(intent.getStringExtra("autoDownloadPageId"));
        autoDownloadContentType = trimmedOrEmpty(intent.getStringExtra("autoDownloadContentType"));
        autoDownloadFileName = trimmedOrEmpty(intent.getStringExtra("autoDownloadFileName"));
        String highlightedPage = trimmedOrEmpty(intent.getStringExtra("focusPageId"));
        // focusPageId is preferred; referenceId is read only when focusPageId is blank after
        // trimming.
        if (highlightedPage.isEmpty()) highlightedPage = trimmedOrEmpty(intent.getStringExtra("referenceId"));
        if (!highlightedPage.isEmpty()) focusPageId = highlightedPage;
        // The current value is the default, so an intent without this extra keeps the earlier
        // choice instead of resetting it.
        openComments = intent.getBooleanExtra("openComments", openComments);
        String incomingAction = trimmedOrEmpty(intent.getStringExtra("resumeAction"));
        if (!incomingAction.isEmpty()) {
            resumeAction = incomingAction;
            resumeActionPending = false;
        }
    }

    /**
     * Signed-out users go to sign-in with action "BUY". Items the user published are refused with
     * a toast before any dialog opens. Otherwise an indeterminate, non-cancelable progress dialog
     * is shown and handed to PurchaseCallback, together with the item and mode 1, to receive the
     * startPurchase result.
     */
    public final void buy(JSONObject item) {
        if (!isSignedIn()) { redirectToSignIn("BUY", item); return; }
        if (item.optBoolean("own", false)) {
            Toast.makeText(this, "This content belongs to your creator account.", Toast.LENGTH_LONG).show();
            return;
        }

        ProgressDialog senderSpinner = ProgressDialog.show(this, "Educational Center", "Preparing secure in-app payment…", true, false);

        ApiClient.startPurchase(item.optString("pageId"), new PurchaseCallback(this,
                senderSpinner, item, 1));
    }

    /**
     * Signed-out users go to sign-in with action "CLAIM_FREE". The authorized payload is built
     * from the session token together with the callback, and a null payload ends the call here.
     * PurchaseCallback gets mode 0 here, against 1 in buy, and receives the
     * educationClaimFreeContent result.
     */
    public final void claimFree(JSONObject item) {
        if (!isSignedIn()) { redirectToSignIn("CLAIM_FREE", item); return; }

        String activationToken = sessionStore.getString("walletSessionToken");

        ProgressDialog senderSpinner = ProgressDialog.show(this, "Educational Center", "Unlocking free learning resource…", true, false);

        String itemId = item.optString("pageId");
        PurchaseCallback completeHandler = new PurchaseCallback(this,
                senderSpinner, item, 0);
        JSONObject payload = ApiClient.authorizedPayload(activationToken, completeHandler);
        if (payload == null) return;
        try {
            payload.put("pageId", itemId);
        } catch (Exception e) { completeHandler.onFailure("Could not unlock this free resource."); return; }

        ApiClient.call(
                "educationClaimFreeContent", payload, completeHandler
        );
    }

    /**
     * For items already unlocked: the entitlementId stored on the item, such as the one markOwned
     * records, is required. When it is missing, a toast asks the user to wait and the catalogue is
     * reloaded to fetch it; otherwise the download proceeds through saveOffline.
     */
    public final void saveWithEntitlement(JSONObject item) {
        if (!isSignedIn()) { redirectToSignIn("SAVE", item); return; }

        String entitlementToken = item.optString("entitlementId");
        if (TextUtils.isEmpty(entitlementToken)) {
            Toast.makeText(this, "Access is still being prepared. Refresh Educational Center.", Toast.LENGTH_LONG).show();
            loadCatalogue();
            return;
        }
        saveOffline(entitlementToken, item);
    }

    /**
     * Checks sign-in and the token again because this public method can be called with a token
     * directly, not only from saveWithEntitlement. If an offline record already exists for the
     * pageId, that copy is opened instead of being downloaded again. Otherwise a progress dialog
     * starting at 0% is handed to ResponseCallback2, with the item, page id and token, for the
     * requestOfflineCopy call.
     */
    public final void saveOffline(String entitlementToken, JSONObject item) {
        if (!isSignedIn()) { redirectToSignIn("SAVE", item); return; }
        if (TextUtils.isEmpty(entitlementToken)) {
            Toast.makeText(this, "Paid access is still being prepared. Refresh Educational Center.", Toast.LENGTH_LONG).show();
            loadCatalogue();
            return;
        }

        String artefactUuid = item.optString("pageId");
        JSONObject existing = Preconditions.offlineRecord(this, artefactUuid);
        if (existing != null) {
            openOfflineCopy(existing);
            return;
        }

        String assetToken = sessionStore.getString("walletSessionToken");
        // Settings.Secure.ANDROID_ID is sent with the request as the device identifier for this
        // copy.
        String secureDeviceBinding = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        ProgressDialog loadingDialog = ProgressDialog.show(
                this,
                "Educational Center",
                "Preparing secure offline copy… 0%",
                true,
                false
        );

        ApiClient.requestOfflineCopy(
                assetToken,
                entitlementToken,
                secureDeviceBinding,
                new ResponseCallback2(
                        this,
                        loadingDialog,
                        item,
                        artefactUuid,
                        entitlementToken));
    }

    /**
     * Prefers the stored offline record over the passed item, so the path and type come from the
     * saved copy. A missing path or file clears the stale entry and tells the user to download
     * again. Otherwise the first matching viewer activity is opened, and formats without a viewer
     * get an information dialog instead.
     */
    public final void openOfflineCopy(JSONObject item) {
        if (item == null) {
            Toast.makeText(this, "Offline copy is unavailable.", Toast.LENGTH_LONG).show();
            return;
        }

        String pageId = item.optString("pageId");
        JSONObject stored = Preconditions.offlineRecord(this, pageId);
        if (stored != null) item = stored;
        String secureStoragePath = item.optString("localPath");
        // Stale case: the file named by the record, if any, is deleted, the item_ and pdf_ keys
        // for this page are removed from the offline preferences, and the list is re-filtered so
        // each row's offline flag is computed again.
        if (secureStoragePath.isEmpty() || !new File(secureStoragePath).exists()) {
            JSONObject missing = Preconditions.offlineRecord(this, pageId);
            if (missing != null) {
                try {
                    // Deletion sits inside a try, and an empty path simply fails to delete without
                    // stopping the cleanup.
                    new File(missing.optString("localPath", "")).delete();
                } catch (Exception ignored) {}
            }
            getSharedPreferences("tellalin_education_offline", MODE_PRIVATE)
                    .edit()
                    .remove(Preconditions.offlineKey(this, "item_", pageId))
                    .remove(Preconditions.offlineKey(this, "pdf_", pageId))
                    .apply();
            applyFilters();
            Toast.makeText(this, "Offline copy is no longer available. Download it again.", Toast.LENGTH_LONG).show();
            return;
        }

        Intent offlineViewer = null;
        // The first match wins in this order: PDF, video, audio, image, eBook, bundle, text. For
        // example, fileName "notes.pdf" in a "Bundles" category opens in the PDF reader. The PDF
        // reader receives only pageId and title; every other viewer also gets localPath.
        if (isPdf(item)) {
            offlineViewer = new Intent(this, SecureEducationPdfReaderActivity.class)
                    .putExtra("pageId", pageId)
                    .putExtra("title", item.optString("title", "Educational PDF"));
        } else if (isVideo(item)) {
            offlineViewer = new Intent(this, SecureEducationVideoPlayerActivity.class)
                    .putExtra("pageId", pageId)
                    .putExtra("localPath", secureStoragePath)
                    .putExtra("title", item.optString("title", "Educational Video"));
        } else if (isAudio(item)) {
            offlineViewer = new Intent(this, SecureEducationAudioPlayerActivity.class)
                    .putExtra("pageId", pageId)
                    .putExtra("localPath", secureStoragePath)
                    .putExtra("title", item.optString("title", "Educational Audio"));
        } else if (isImage(item)) {
            offlineViewer = new Intent(this, SecureEducationImageViewerActivity.class)
                    .putExtra("pageId", pageId)
                    .putExtra("localPath", secureStoragePath)
                    .putExtra("title", item.optString("title", "Educational Image"));
        } else if (isEbook(item)) {
            offlineViewer = new Intent(this, SecureEducationEpubReaderActivity.class)
                    .putExtra("pageId", pageId)
                    .putExtra("localPath", secureStoragePath)
                    .putExtra("title", item.optString("title", "Educational eBook"));
        } else if (isBundle(item)) {
            offlineViewer = new Intent(this, SecureEducationBundleActivity.class)
                    .putExtra("pageId", pageId)
                    .putExtra("localPath", secureStoragePath)
                    .putExtra("title", item.optString("title", "Educational Bundle"));
        } else if (isTextDocument(item)) {
            offlineViewer = new Intent(this, SecureEducationTextReaderActivity.class)
                    .putExtra("pageId", pageId)
                    .putExtra("localPath", secureStoragePath)
                    .putExtra("title", item.optString("title", "Educational Resource"));
        } else {
            // Formats without an internal viewer are never handed to other apps.
            ma builder = new ma(this).setTitle("✓ Available Offline");
            builder.a.f = "This " + kindLabel(item) + " is stored securely inside TELLALIN. This file format does not "
                    + "yet have a dedicated internal viewer, so the app will not export it to another application.";
            builder.d("OK", null);
            builder.e();
            return;
        }

        startActivity(offlineViewer);
    }

    /**
     * Builds the share link from publicUrl and the item; an empty result shows a toast and stops.
     * The share is recorded with the server only when a session token exists, but the share sheet
     * opens either way, with the title and link on separate lines.
     */
    public final void shareCheckout(JSONObject item) {
        String checkoutUrl = ObjectUtils.buildShareUrl(
                "education",
                item.optString("publicUrl"),
                item);
        if (TextUtils.isEmpty(checkoutUrl)) {
            Toast.makeText(this, "Checkout link is unavailable.", Toast.LENGTH_LONG).show();
            return;
        }

        String sessionToken = sessionStore.getString("walletSessionToken");
        if (!TextUtils.isEmpty(sessionToken)) {
            ApiClient.recordShare(
                    sessionToken,
                    item.optString("pageId"),
                    new ResponseHandler2(item, 13));
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                item.optString("title", "Educational Content") + "\n" + checkoutUrl);
        startActivity(Intent.createChooser(shareIntent, "Share Educational Center content"));
    }

    /**
     * Builds the dialog content in code, then wires the buttons. Four derived flags decide what
     * appears: hasLocalCopy, ownedBySeller, accessUnlocked and free. They choose the primary
     * button's label and action, whether PAYMENT ID and REPORT appear, and whether the offline
     * note is added to the metadata.
     */
    public final void showDetailsDialog(JSONObject item) {
        String itemId = item.optString("pageId");
        boolean snapshotPdf = isPdf(item);
        boolean hasLocalCopy = Preconditions.offlineRecord(this, itemId) != null
                || !item.optString("localPath").isEmpty();
        boolean ownedBySeller = item.optBoolean("own", false);
        // Having a local copy also counts as unlocked, even when owned is false.
        boolean accessUnlocked = item.optBoolean("owned", false) || hasLocalCopy;
        long price = item.optLong("price", 0);
        boolean free = price == 0 || item.optBoolean("isFree", false);

        LinearLayout details = new LinearLayout(this);
        details.setOrientation(LinearLayout.VERTICAL);
        details.setPadding(dp(20), dp(16), dp(20), dp(10));

        TextView kind = makeTextView(
                11,
                0xFF0F766E,
                "TELLALIN EDUCATION  •  " + kindLabel(item),
                true
        );
        kind.setPadding(dp(11), dp(6), dp(11), dp(6));
        kind.setBackground(roundedBackground(0xFFECFDF5, dp(15), 0xFFA7F3D0, 1));
        details.addView(kind, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        TextView titleView = makeTextView(
                22,
                0xFF111827,
                item.optString("title", "Educational Content"),
                true
        );
        titleView.setPadding(0, dp(12), 0, dp(3));
        details.addView(titleView);

        // Shows the owner handle and relative time, for example "@studyhub2  •  3d ago".
        details.addView(makeTextView(
                12,
                0xFF475569,
                educatorHandle(item.optString("ownerName")) + "  •  "
                        + timeAgo(item.optLong("activatedAtMs")),
                true
        ));

        StringBuilder metadata = new StringBuilder();
        metadata.append(kindLabel(item));
        if (!item.optString("category").isEmpty()) {
            metadata.append("  •  ").append(item.optString("category"));
        }
        if (!item.optString("subject").isEmpty()) {
            metadata.append("\nSubject: ").append(item.optString("subject"));
        }
        if (!item.optString("level").isEmpty()) {
            metadata.append("  •  Level: ").append(item.optString("level"));
        }
        if (!item.optString("year").isEmpty()) {
            metadata.append("  •  ").append(item.optString("year"));
        }
        if (!item.optString("format").isEmpty()) {
            metadata.append("\nFormat: ").append(toTitleCase(item.optString("format")));
        }
        JSONObject attributes = item.optJSONObject("attributes");
        if (attributes != null) {
            JSONArray attributeNames = attributes.names();
            if (attributeNames != null) {
                for (int i = 0; i < attributeNames.length(); i++) {
                    String key = attributeNames.optString(i);
                    // Attribute keys named subject, level or year are skipped here, so those
                    // values come only from the top-level fields above. Other keys are
                    // title-cased, for example "examBoard" shows as "Exam Board: …", and empty
                    // values are dropped.
                    if (key.equals("subject") || key.equals("level") || key.equals("year")) continue;
                    String value = attributes.optString(key);
                    if (!value.isEmpty()) {
                        metadata.append("\n").append(toTitleCase(key)).append(": ").append(value);
                    }
                }
            }
        }
        if (hasLocalCopy) metadata.append("\n\n✓ Secure offline copy available on this device");
        TextView metaView = makeTextView(13, 0xFF475569, metadata.toString(), false);
        metaView.setLineSpacing(0, 1.12f);
        metaView.setPadding(0, dp(10), 0, dp(10));
        details.addView(metaView);

        if (!item.optString("description").isEmpty()) {
            TextView description = makeTextView(
                    14,
                    0xFF1F2937,
                    item.optString("description"),
                    false
            );
            description.setPadding(dp(12), dp(10), dp(12), dp(10));
            description.setBackground(roundedBackground(0xFFF8FAFC, dp(15), 0xFFE2E8F0, 1));
            details.addView(description, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }

        TextView priceView = makeTextView(
                24,
                free ? 0xFF059669 : 0xFF0F766E,
                free ? "FREE" : "TZS " + formatAmount(price),
                true
        );
        priceView.setPadding(0, dp(13), 0, dp(8));
        details.addView(priceView);

        LinearLayout mainButtons = new LinearLayout(this);
        mainButtons.setOrientation(LinearLayout.HORIZONTAL);
        Button primary = makePillButton(0xFF0F766E, 0xFFFFFFFF, "");
        Button share = makePillButton(0xFFE2E8F0, 0xFF0F172A, "SHARE");
        mainButtons.addView(primary, new LinearLayout.LayoutParams(
                0,
                dp(50),
                1
        ));
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(0, dp(50), 0.62f);
        shareParams.setMargins(dp(8), 0, 0, 0);
        mainButtons.addView(share, shareParams);
        details.addView(mainButtons);

        LinearLayout actionButtons = new LinearLayout(this);
        actionButtons.setOrientation(LinearLayout.HORIZONTAL);
        Button payFromOtherDevice = makePillButton(0xFFEEF2FF, 0xFF4338CA, "PAYMENT ID");
        Button report = makePillButton(0xFFFFF1F2, 0xFFBE123C, "REPORT");
        Button close = makePillButton(0xFFF1F5F9, 0xFF334155, "CLOSE");
        // PAYMENT ID appears only for a paid item the user has no access to, has no local copy of,
        // and did not publish.
        if (!hasLocalCopy && !ownedBySeller && !accessUnlocked && !free) {
            actionButtons.addView(payFromOtherDevice, new LinearLayout.LayoutParams(
                    0,
                    dp(46),
                    1
            ));
        }
        // REPORT is hidden on the user's own items. The left margin is added only when a button is
        // already in the row, so the first visible button sits flush left.
        if (!ownedBySeller) {
            LinearLayout.LayoutParams reportParams = new LinearLayout.LayoutParams(0, dp(46), 1);
            if (actionButtons.getChildCount() > 0) reportParams.setMargins(dp(7), 0, 0, 0);
            actionButtons.addView(report, reportParams);
        }
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(0, dp(46), 1);
        if (actionButtons.getChildCount() > 0) closeParams.setMargins(dp(7), 0, 0, 0);
        actionButtons.addView(close, closeParams);
        LinearLayout.LayoutParams actionsParams = new LinearLayout.LayoutParams(-1, dp(46));
        actionsParams.setMargins(0, dp(8), 0, 0);
        details.addView(actionButtons, actionsParams);

        final na detailsDialog = new ma(this)
                .setView(details)
                .create();

        // Priority runs: local copy, own item, unlocked, free, then buy. For example, the user's
        // own item priced 500 without a local copy shows SHARE CHECKOUT, even though it is not
        // free. Each branch pairs its label with its own mode number for EducationalClickListener,
        // so keep the label and the number together when editing.
        if (hasLocalCopy) {
            primary.setText(snapshotPdf ? "READ OFFLINE" : "OPEN OFFLINE");
            primary.setOnClickListener(new EducationalClickListener(this, detailsDialog, item, 0));
        } else if (ownedBySeller) {
            primary.setText("SHARE CHECKOUT");
            primary.setOnClickListener(new EducationalClickListener(this, detailsDialog, item, 1));
        } else if (accessUnlocked) {
            primary.setText("SAVE FOR OFFLINE");
            primary.setOnClickListener(new EducationalClickListener(this, detailsDialog, item, 2));
        } else if (free) {
            primary.setText(isSignedIn() ? "GET FREE" : "SIGN IN TO GET FREE");
            primary.setOnClickListener(new EducationalClickListener(this, detailsDialog, item, 3));
        } else {
            primary.setText((isSignedIn()
                    ? "BUY & UNLOCK  •  TZS "
                    : "SIGN IN TO BUY  •  TZS ")
                    + formatAmount(price));
            primary.setOnClickListener(new EducationalClickListener(this, detailsDialog, item, 4));
        }

        // Listeners are attached to PAYMENT ID and REPORT even when those buttons were not added
        // to the row.
        share.setOnClickListener(new EducationalClickListener(this, detailsDialog, item, 5));

        payFromOtherDevice.setOnClickListener(new EducationalClickListener(this, detailsDialog, item, 6));

        report.setOnClickListener(new EducationalClickListener(this, detailsDialog, item, 7));

        close.setOnClickListener(new ClickListener(detailsDialog, 2));

        detailsDialog.setOnShowListener(new EducationalCenterShowListener(this, detailsDialog));
        detailsDialog.show();
    }

    /**
     * Shows the payment id with the item's formatted price, where a missing price shows as 0, and
     * offers copy, open-payment-screen and close buttons.
     */
    public final void showPaymentIdDialog(String paymentId, JSONObject item) {
        String message = "Payment ID: " + paymentId
                + "\nAmount: TZS " + formatAmount(item.optLong("price", 0))
                + "\n\nUse this ID on another TELLALIN device, TELLALIN Number payment screen, or the existing web checkout. Return here after payment and the resource will show as unlocked.";
        ma builder = new ma(this).setTitle("Pay from another device / web");
        builder.a.f = message;
        builder.d("COPY PAYMENT ID", new ClickListener(6, EducationalCenterActivity.this, paymentId));
        builder.c("OPEN PAYMENT SCREEN", new DialogActionListener2(1, EducationalCenterActivity.this, paymentId, item));
        builder.b("CLOSE", null);
        builder.e();
    }

    public final void showLoader(String message) {
        if (contentFrame == null) return;
        // Find the centered loader wrapper we tagged in onCreate via tag.
        View wrapper = contentFrame.findViewWithTag("catalogueLoaderWrap");
        // A null or empty message falls back to "Loading…". The list and the empty text are hidden
        // so only the overlay shows.
        if (loaderText != null) loaderText.setText(TextUtils.isEmpty(message) ? "Loading…" : message);
        if (catalogueList != null) catalogueList.setVisibility(View.GONE);
        if (emptyText != null) emptyText.setVisibility(View.GONE);
        if (wrapper != null) wrapper.setVisibility(View.VISIBLE);
        if (loaderSpinner != null) loaderSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Only the loader parts are hidden here; list and empty-text visibility come back when
     * applyFilters runs with filterPreparing false.
     */
    public final void hideLoader() {
        if (contentFrame == null) return;
        View wrapper = contentFrame.findViewWithTag("catalogueLoaderWrap");
        if (wrapper != null) wrapper.setVisibility(View.GONE);
        if (loaderSpinner != null) loaderSpinner.setVisibility(View.GONE);
    }

    /**
     * Uses the item's pageId when an item is given, otherwise focusPageId. The id and action
     * extras are added only when non-empty, and the destination extra always names this screen.
     */
    public final void redirectToSignIn(String action, JSONObject item) {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra("postAuthDestination", "EDUCATION_CENTER");
        String targetId = item == null ? focusPageId : item.optString("pageId");
        if (!TextUtils.isEmpty(targetId)) intent.putExtra("postAuthId", targetId);
        if (!TextUtils.isEmpty(action)) intent.putExtra("postAuthAction", action);
        startActivity(intent);
    }

    /**
     * All four must hold: the store exists, the isSignedIn flag is true, and both
     * walletSessionToken and userId are non-empty. A set flag with a cleared token counts as
     * signed out.
     */
    public final boolean isSignedIn() {
        return sessionStore != null
                && sessionStore.getBoolean("isSignedIn")
                && !TextUtils.isEmpty(sessionStore.getString("walletSessionToken"))
                && !TextUtils.isEmpty(sessionStore.getString("userId"));
    }

    /**
     * Keeps at most the first 250 catalogue items, stored under "items_" plus the trimmed userId,
     * which is the same key onCreate reads back. Any failure is swallowed, which leaves the
     * previous cache in place.
     */
    public final void persistCatalogue() {
        ArrayList items = catalogue;
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Math.min(250, items.size()); i++) array.put(items.get(i));
            String userId = sessionStore.getString("userId");
            getSharedPreferences("education_catalogue_cache", MODE_PRIVATE)
                    .edit().putString("items_" + EducationalCenterActivity.trimmedOrEmpty(userId), array.toString()).apply();
        } catch (Exception ignored) {}
    }

    /**
     * Both minimum heights are cleared so the 46 dp or 50 dp heights that callers set are not
     * raised by the button's default minimum. A stroke width of 0 means the pill has no border.
     */
    public final Button makePillButton(int background, int textColor, String label) {
        Button pill = new Button(this);
        pill.setText(label);
        pill.setTextSize(12);
        pill.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        pill.setTextColor(textColor);
        pill.setAllCaps(false);
        pill.setMinHeight(0);
        pill.setMinimumHeight(0);
        pill.setPadding(dp(8), 0, dp(8), 0);
        pill.setBackground(roundedBackground(background, dp(16), background, 0));
        return pill;
    }

    public final Button makeLabelButton(String label) {
        Button tab = new Button(this);
        tab.setText(label);
        tab.setTextSize(18);
        tab.setAllCaps(false);
        return tab;
    }

    public final TextView makeTextView(int size, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    /**
     * The radius must already be in pixels, since callers pass dp(...). strokeWidth is given in dp
     * and converted here, and a width of 0 or less adds no stroke.
     */
    public final GradientDrawable roundedBackground(int fillColor, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = TextFormat.filledDrawable(fillColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) drawable.setStroke(dp(strokeWidth), strokeColor);
        return drawable;
    }

    /**
     * Example: on a density of 2.75, dp(19) is round(52.25), which is 52 pixels.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * A new DecimalFormat with a grouping pattern on each call; 1500000 becomes "1,500,000" in a
     * default locale that groups with commas. Decimals are not shown.
     */
    public static String formatAmount(long amount) {
        return new DecimalFormat("#,##0").format(amount);
    }

    /**
     * The leading space in " pdf" means the word must follow a separator, so text like "mypdf"
     * does not count. fileName "notes.pdf" matches by its ending, and contentType
     * "application/pdf" matches by containment.
     */
    public static boolean isPdf(JSONObject item) {
        String text = metadataText(item);
        return text.contains("application/pdf") || text.contains(" pdf") || text.endsWith(".pdf");
    }

    /**
     * The format field is compared on its own, ignoring case. The extension checks use endsWith on
     * text whose last part is fileName, so they test fileName's extension.
     */
    public static boolean isVideo(JSONObject item) {
        String text = metadataText(item);
        return "VIDEO".equalsIgnoreCase(item.optString("format"))
                || text.contains("video/") || text.endsWith(".mp4")
                || text.endsWith(".webm") || text.endsWith(".mkv") || text.endsWith(".3gp");
    }

    public static boolean isAudio(JSONObject item) {
        String text = metadataText(item);
        return "AUDIO".equalsIgnoreCase(item.optString("format"))
                || text.contains("audio/") || text.endsWith(".mp3") || text.endsWith(".m4a")
                || text.endsWith(".aac") || text.endsWith(".wav") || text.endsWith(".ogg");
    }

    public static boolean isImage(JSONObject item) {
        String text = metadataText(item);
        return "IMAGE".equalsIgnoreCase(item.optString("format"))
                || text.contains("image/") || text.endsWith(".jpg") || text.endsWith(".jpeg")
                || text.endsWith(".png") || text.endsWith(".webp");
    }

    /**
     * The containment check already covers any ".epub" ending.
     */
    public static boolean isEbook(JSONObject item) {
        String text = metadataText(item);
        return text.contains("epub") || text.endsWith(".epub");
    }

    /**
     * A category containing "bundle", such as "Bundles", makes any item a bundle, in addition to
     * "zip" anywhere in the metadata text.
     */
    public static boolean isBundle(JSONObject item) {
        String text = metadataText(item);
        return text.contains("zip") || text.endsWith(".zip")
                || item.optString("category", "").toLowerCase(Locale.US).contains("bundle");
    }

    public static boolean isTextDocument(JSONObject item) {
        String text = metadataText(item);
        return text.contains("text/") || text.contains("json") || text.endsWith(".txt")
                || text.endsWith(".csv") || text.endsWith(".md") || text.endsWith(".json");
    }

    /**
     * Precedence is PDF, video, audio, eBook, image, bundle, document; openOfflineCopy checks
     * image before eBook instead. The fallback title-cases the format and then uppercases it, so
     * "power_point" becomes "POWER POINT", and an empty format becomes "FILE".
     */
    public static String kindLabel(JSONObject item) {
        if (isPdf(item)) return "PDF";
        if (isVideo(item)) return "VIDEO";
        if (isAudio(item)) return "AUDIO";
        if (isEbook(item)) return "EBOOK";
        if (isImage(item)) return "IMAGE";
        if (isBundle(item)) return "BUNDLE";
        if (isTextDocument(item)) return "DOCUMENT";
        String declaredFormat = item.optString("format", "");
        return declaredFormat.isEmpty() ? "FILE" : toTitleCase(declaredFormat).toUpperCase(Locale.US);
    }

    /**
     * Uses the same precedence as kindLabel, but documents and unrecognised formats share the
     * slate colour at the end.
     */
    public static int colorForKind(EducationalCenterActivity controller, JSONObject item) {
        if (isPdf(item)) return 0xFFA61B1B;
        if (isVideo(item)) return 0xFF2563EB;
        if (isAudio(item)) return 0xFF7C3AED;
        if (isEbook(item)) return 0xFF0F766E;
        if (isImage(item)) return 0xFFC2410C;
        if (isBundle(item)) return 0xFFB45309;
        return 0xFF475569;
    }

    /**
     * Example: "resourceType_PDF" becomes "resourceType PDF", then "resource Type PDF" after the
     * split at a lowercase-to-uppercase boundary, and finally "Resource Type Pdf". Null gives an
     * empty string.
     */
    public static String toTitleCase(String value) {
        if (value == null) return "";
        String cleaned = value.replace('_', ' ')
                .replaceAll("([a-z])([A-Z])", "$1 $2")
                .trim();
        String[] words = cleaned.split("\\s+");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) continue;
            if (builder.length() > 0) builder.append(' ');
            builder.append(Character.toUpperCase(word.charAt(0)));
            builder.append(word.substring(1).toLowerCase(Locale.US));
        }
        return builder.toString();
    }

    public static String educatorHandle(String seller) {
        String cleaned = trimmedOrEmpty(seller);
        if (cleaned.isEmpty()) return "@educator";
        String compact = cleaned.toLowerCase(Locale.US).replaceAll("[^a-z0-9._]+", "");
        return "@" + (compact.isEmpty() ? "educator" : compact);
    }

    /**
     * Examples: 50 seconds gives "1m ago", because minutes is 0 but is raised to 1. 90 minutes
     * gives "1h ago". 29 days gives "4w ago". 35 days has 5 weeks, which is not under 5, so it
     * falls to months as 35/30 and gives "1mo ago". 400 days gives 13 months and "1y ago". A
     * future timestamp is clamped to 0 seconds and reads "just now".
     */
    public static String timeAgo(long timestamp) {
        if (timestamp <= 0) return "recently";
        long seconds = Math.max(0, (System.currentTimeMillis() - timestamp) / 1000);
        if (seconds < 45) return "just now";
        long minutes = seconds / 60;
        if (minutes < 60) return Math.max(1, minutes) + "m ago";
        long hours = minutes / 60;
        if (hours < 24) return hours + "h ago";
        long days = hours / 24;
        if (days < 7) return days + "d ago";
        long weeks = days / 7;
        if (weeks < 5) return weeks + "w ago";
        long months = days / 30;
        if (months < 12) return months + "mo ago";
        return Math.max(1, days / 365) + "y ago";
    }

    /**
     * The text is lowercased once so every is* check can use lowercase literals, and fileName goes
     * last so the endsWith checks test its extension.
     */
    public static String metadataText(JSONObject item) {
        StringBuilder combined = new StringBuilder();
        MathUtil.appendFields(item, "contentType", combined, " ", "format");
        return combined.append(" ").append(item.optString("fileName")).toString().toLowerCase(Locale.US);
    }

    /**
     * Null becomes an empty string, so callers can use isEmpty without a null check.
     */
    public static String trimmedOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Builds the screen top to bottom: header, tab row, search field, scrolling category chips,
     * publish button, summary, and a frame stacking the list, the empty text and a centred loader
     * overlay. It then selects the defaults, shows any cached catalogue and starts a server fetch.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);

        // The store must exist before selectAccessMode below calls isSignedIn and before the cache
        // key is built from userId.
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        readAutoDownloadExtras(getIntent());

        final int pageBg = 0xFFFBFAFB;
        final int darkText = 0xFF202124;
        final int softText = 0xFF667085;
        final int cardBg = 0xFFFFFFFF;
        final int borderCol = 0xFFD0D5DD;

        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.main);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(pageBg);
        root.setPadding(dp(14), dp(12), dp(14), dp(10));

        // ── Header ──
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);

        TextView back = makeTextView(36, darkText, "‹", false);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new ActionClickListener(this, 0));
        header.addView(back, new LinearLayout.LayoutParams(dp(48), dp(52)));

        LinearLayout titleBox = new LinearLayout(this);
        titleBox.setOrientation(LinearLayout.VERTICAL);

        titleBox.addView(makeTextView(22, darkText, "Educational Center", true));
        titleBox.addView(makeTextView(11, softText, "Past papers • eBooks • courses • professional resources", false));
        header.addView(titleBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView searchIcon = makeTextView(27, darkText, "⌕", false);
        searchIcon.setGravity(Gravity.CENTER);
        searchIcon.setOnClickListener(new ActionClickListener(this, 1));
        header.addView(searchIcon, new LinearLayout.LayoutParams(dp(48), dp(52)));
        root.addView(header);

        // ── Tab row ──
        LinearLayout tabRow = new LinearLayout(this);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        tabRow.setPadding(0, dp(10), 0, dp(8));

        // Tabs sit left to right as Sell, Buy, Offline, while the mode numbers are Buy 0, Sell 1,
        // Offline 2.
        sellTab = makeLabelButton("Sell");
        buyTab = makeLabelButton("Buy");
        offlineTab = makeLabelButton("Offline");
        tabRow.addView(sellTab, new LinearLayout.LayoutParams(0, dp(52), 1));
        tabRow.addView(buyTab, new LinearLayout.LayoutParams(0, dp(52), 1));
        tabRow.addView(offlineTab, new LinearLayout.LayoutParams(0, dp(52), 1));

        root.addView(tabRow);

        buyTab.setOnClickListener(
                new ActionClickListener(this, 2));
        sellTab.setOnClickListener(
                new ActionClickListener(this, 3));
        offlineTab.setOnClickListener(
                new ActionClickListener(this, 4));

        // ── Search ──
        searchField = new EditText(this);
        searchField.setSingleLine(true);
        searchField.setHint("Search subject, title, category, level…");
        searchField.setTextSize(14);
        searchField.setPadding(dp(14), 0, dp(14), 0);
        searchField.setBackground(roundedBackground(cardBg, dp(18), borderCol, 1));
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
        searchParams.setMargins(0, dp(4), 0, dp(6));
        root.addView(searchField, searchParams);

        searchField.addTextChangedListener(new TextWatcherHost(this, 5));

        // ── Category row ──
        categoryScroll = new HorizontalScrollView(this);
        categoryScroll.setHorizontalScrollBarEnabled(false);
        categoryScroll.setFillViewport(false);
        LinearLayout categoryRow = new LinearLayout(this);
        categoryRow.setOrientation(LinearLayout.HORIZONTAL);
        categoryRow.setPadding(0, dp(2), dp(8), dp(6));

        // Each chip's label is also its key in categoryButtons and the value handed to
        // ClickActionRouter, and selectCategory compares against that same string.
        for (String category : categories) {
            Button button = new Button(this);
            button.setText(category);
            button.setTextSize(12);
            button.setAllCaps(false);
            button.setMinHeight(0);
            button.setMinimumHeight(0);
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setPadding(dp(13), dp(7), dp(13), dp(7));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, dp(42));
            params.setMargins(0, 0, dp(7), 0);
            categoryRow.addView(button, params);
            categoryButtons.put(category, button);
            button.setOnClickListener(
                    new ClickActionRouter(9, this, category));
        }
        categoryScroll.addView(categoryRow);
        root.addView(categoryScroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        // ── Publish button ──
        publishButton = new Button(this);
        publishButton.setText("+  SELL / PUBLISH EDUCATIONAL CONTENT");
        publishButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        publishButton.setTextColor(0xFFFFFFFF);
        publishButton.setBackgroundTintList(ColorStateList.valueOf(0xFF9B1C1C));
        publishButton.setVisibility(View.GONE);
        publishButton.setOnClickListener(new ActionClickListener(this, 5));
        root.addView(publishButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(54)));

        // ── Summary + catalogue ──
        summaryText = makeTextView(12, softText, "", true);
        summaryText.setPadding(dp(2), dp(8), 0, dp(5));
        root.addView(summaryText);

        // Children are stacked in order, so the loader wrapper added last draws above the list and
        // the empty text.
        contentFrame = new FrameLayout(this);
        catalogueList = new RecyclerView(this);
        catalogueList.setLayoutManager(new LinearLayoutManager(this));
        catalogueList.setHasFixedSize(true);
        catalogueList.setItemViewCacheSize(18);
        catalogueList.setItemAnimator(null);
        catalogueAdapter = new RecyclerAdapter(this);
        catalogueList.setAdapter(catalogueAdapter);
        contentFrame.addView(catalogueList, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyText = makeTextView(14, softText, "Loading educational content…", false);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setPadding(dp(18), dp(30), dp(18), dp(30));
        contentFrame.addView(emptyText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // ── Themed loader shown while filtering/refreshing the catalogue ──
        LinearLayout loaderWrap = new LinearLayout(this);
        loaderWrap.setOrientation(LinearLayout.VERTICAL);
        loaderWrap.setGravity(Gravity.CENTER);
        loaderWrap.setPadding(dp(18), dp(18), dp(18), dp(18));
        loaderWrap.setBackground(roundedBackground(0xF7FFFFFF, dp(24), 0xFFE2E8F0, 1));
        loaderWrap.addView(loaderSpinner = new LoadingIndicator(this),
                new LinearLayout.LayoutParams(dp(70), dp(70)));
        loaderText = makeTextView(12, 0xFF0F766E, "Loading educational content…", true);
        loaderText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams loaderTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loaderTextParams.setMargins(0, dp(8), 0, 0);
        loaderWrap.addView(loaderText, loaderTextParams);
        FrameLayout.LayoutParams loaderOverlay = new FrameLayout.LayoutParams(
                dp(210), dp(132), Gravity.CENTER);
        contentFrame.addView(loaderWrap, loaderOverlay);
        // This tag must match the string showLoader and hideLoader look up; the overlay starts
        // hidden.
        loaderWrap.setTag("catalogueLoaderWrap");
        loaderWrap.setVisibility(View.GONE);

        root.addView(contentFrame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Window insets are handled by a listener on the root.
        pk5.u(root, new FeedInsetsListener(this, 17));

        setContentView(root);

        // Both calls run after the views exist, so each schedules the filter task rather than
        // filtering now, and the second post cancels the first. Mode 0 needs no sign-in, so the
        // Buy tab is always styled here.
        selectCategory("All");
        selectAccessMode(0);
        // Show an instantly available saved catalogue first. The server still refreshes below.
        ArrayList cached = catalogue;
        // The cache key matches persistCatalogue's. Invalid JSON is swallowed and non-object
        // entries are skipped. Because filterPreparing is already true here, this immediate
        // applyFilters fills the adapter but only writes a "Preparing All…" summary until the
        // delayed run.
        try {
            String userId = sessionStore.getString("userId");
            SharedPreferences prefs = getSharedPreferences("education_catalogue_cache", MODE_PRIVATE);
            String rawJson = prefs.getString("items_" + EducationalCenterActivity.trimmedOrEmpty(userId), "");
            if (!rawJson.isEmpty()) {
                JSONArray cachedArr = new JSONArray(rawJson);
                cached.clear();
                for (int i = 0; i < cachedArr.length(); i++) {
                    JSONObject item = cachedArr.optJSONObject(i);
                    if (item != null) cached.add(item);
                }
                applyFilters();
            }
        } catch (Exception ignored) {}

        // A fetch always starts on create, even when the cache filled the list.
        loadCatalogue();
    }

    /**
     * Skips the fetch while one is flagged as running or before the store exists. onCreate's own
     * fetch sets the flag, so the first resume after create does not start a second request.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (catalogueLoading || sessionStore == null) {
            return;
        }
        loadCatalogue();
    }

    /**
     * setIntent makes later getIntent calls return the new intent. Its extras are read again, and
     * the catalogue reloads whether or not a fetch is already flagged.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readAutoDownloadExtras(intent);
        loadCatalogue();
    }

}
