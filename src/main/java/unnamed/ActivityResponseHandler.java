/*
 * Routes the result of one network request to one of nine screens and updates that screen's lists,
 * adapters, dialogs and flags from the JSON reply. The int mode chosen at construction picks the
 * branch in both callbacks: 0 education feed, 1 general feed, 2 live studio, 3 live video list, 4
 * marketplace chat, 5 notifications, 6 agent activity, 7 wallet top-up, and any other value the
 * wallet withdrawal screen. Each branch casts the stored host to its activity class, so the mode
 * and the host must agree or the cast throws ClassCastException. The replace flag means something
 * different per branch: full reload versus merge for the feeds, first page versus next page for
 * notifications and agent activity, which message to show for the studio and chat, and whether to
 * show a toast or dialog for failures and pending states. Most branches read their payload from
 * the reply's "data" object and treat a missing one as empty. Both callbacks change views
 * directly, which Android allows only on the main thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import tellalin.malipo.R;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveStudioActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MarketplaceChatActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.WalletTopUpActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * The three fields are final, so one handler is bound to one host, mode and flag for its whole
 * life; a different request kind needs a new instance.
 */
public final class ActivityResponseHandler implements ResponseCallback {

    /**
     * Branch selector for both callbacks; values 0 to 7 are matched explicitly and every other
     * value falls to the withdrawal branch, which casts the host to WalletWithdrawActivity.
     */
    public final int mode;
    /**
     * Screen that receives the results; each branch downcasts it and writes into its public
     * fields.
     */
    public final BaseActivity host;
    /**
     * Per-branch switch: reload versus merge, first versus later page, accept versus reject, start
     * versus end, or whether a failure or pending state is surfaced to the user.
     */
    public final boolean replace;

    /**
     * Parameter order is host, replace, mode, which differs from the field order, so callers must
     * pass the mode last.
     */
    public ActivityResponseHandler(BaseActivity host, boolean replace, int mode) {
        this.mode = mode;
        this.host = host;
        this.replace = replace;
    }

    /**
     * Called with the parsed reply; the branch taken depends only on mode, not on the reply's
     * content.
     */
    @Override
    public final void onSuccess(JSONObject response) {
        switch (mode) {
            // Education feed: parses video items, then either replaces the feed or merges only the
            // unseen items into the visible list while keeping the scroll position.
            case 0: {
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) host;
                boolean replaceFeed = replace;
                ArrayList<JSONObject> itemsRef = activity.feedItems;
                ArrayList<JSONObject> items = itemsRef;
                // The loading flag and spinner are reset before parsing, so a later exception in
                // this branch does not leave the feed stuck in the loading state.
                activity.feedLoading = false;
                activity.loadingView.setVisibility(View.GONE);
                JSONObject data = response.optJSONObject("data");
                // A reply without "data" or without an "items" array yields an empty fetched list
                // rather than an error.
                org.json.JSONArray rawItems = data == null ? null : data.optJSONArray("items");
                ArrayList<JSONObject> fetched = new ArrayList<>();
                int index;
                if (rawItems != null) {
                    for (index = 0; index < rawItems.length(); index++) {
                        JSONObject item = rawItems.optJSONObject(index);
                        // Non-video entries are dropped, and lastActivatedAtMs becomes the running
                        // maximum, with a missing field counted as 0, so it never decreases;
                        // example: a stored 1000 and items with 900 and 1500 leave 1500.
                        if (item != null && EducationVideoFeedActivity.isVideoContent(item)) {
                            fetched.add(item);
                            activity.lastActivatedAtMs = Math.max(activity.lastActivatedAtMs, item.optLong("activatedAtMs", 0L));
                        }
                    }
                }
                // Full reload: the backing list is replaced, the filter is rebuilt from it, and a
                // FeedRefreshRunnable is posted on the feed list with a 140 ms delay.
                if (replaceFeed) {
                    items.clear();
                    items.addAll(fetched);
                    activity.applyFilter();
                    activity.feedList.postDelayed(new FeedRefreshRunnable(this, 0), 140L);
                } else {
                    // Collects the pageIds already held; optString returns "" for a missing key,
                    // so every item without a pageId shares the same empty key.
                    HashSet<String> existingIds = new HashSet<>();
                    ArrayList<JSONObject> existingSnapshot = items;
                    int snapshotIndex = 0;
                    int snapshotSize = existingSnapshot.size();
                    while (snapshotIndex < snapshotSize) {
                        JSONObject item = existingSnapshot.get(snapshotIndex);
                        snapshotIndex++;
                        existingIds.add(((JSONObject) item).optString("pageId"));
                    }
                    // newItems keeps fetched items whose pageId was not present before this reply,
                    // in reply order.
                    ArrayList<JSONObject> newItems = new ArrayList<>();
                    ArrayList<JSONObject> fetchedSnapshot = fetched;
                    int fetchedIndex = 0;
                    int fetchedSize = fetchedSnapshot.size();
                    while (fetchedIndex < fetchedSize) {
                        JSONObject item = fetchedSnapshot.get(fetchedIndex);
                        fetchedIndex++;
                        if (!existingIds.contains(((JSONObject) item).optString("pageId"))) {
                            newItems.add(item);
                        }
                    }
                    // A reply that is not flagged incremental replaces the backing list outright,
                    // yet newItems is still computed against the old list; example: old [A,B],
                    // fetched [C,A] gives items [C,A] and newItems [C].
                    if (data == null || !data.optBoolean("incremental", false)) {
                        items.clear();
                        items.addAll(fetched);
                    } else if (!newItems.isEmpty()) {
                        ArrayList<JSONObject> prependedItems = new ArrayList<>(newItems);
                        prependedItems.addAll(items);
                        items.clear();
                        items.addAll(prependedItems);
                    }
                    // Only unseen items reach the visible adapter, and only those that pass the
                    // current search and filter.
                    if (!newItems.isEmpty()) {
                        ArrayList<JSONObject> matchingItems = new ArrayList<>();
                        EditText searchInput = activity.searchInput;
                        // The search text is lowercased with Locale.US; with no search field the
                        // needle is "" and matchesFilter alone decides.
                        String needle = searchInput == null ? "" : TextUtils2.getText(searchInput).toLowerCase(Locale.US);
                        ArrayList<JSONObject> matchSource = newItems;
                        int matchIndex = 0;
                        int matchSize = matchSource.size();
                        while (matchIndex < matchSize) {
                            JSONObject item = matchSource.get(matchIndex);
                            matchIndex++;
                            if (activity.matchesFilter(needle, item)) {
                                matchingItems.add(item);
                            }
                        }
                        if (!matchingItems.isEmpty()) {
                            int insertedRows = 0;
                            // The first visible row and its pixel offset from the top are captured
                            // before any insertion, since both change once rows are added; any
                            // layout manager other than LinearLayoutManager skips position
                            // restoring.
                            LinearLayoutManager linearLayoutManager = (activity.feedList.getLayoutManager() instanceof LinearLayoutManager) ? (LinearLayoutManager) activity.feedList.getLayoutManager() : null;
                            int adapterPosition = linearLayoutManager == null ? -1 : linearLayoutManager.findFirstVisibleItemPosition();
                            View firstImmediateChild = (linearLayoutManager == null || adapterPosition < 0) ? null : linearLayoutManager.findViewByPosition(adapterPosition);
                            int verticalOffset = firstImmediateChild == null ? 0 : firstImmediateChild.getTop();
                            MultiTypeAdapter adapter = activity.feedAdapter;
                            ArrayList<JSONObject> adapterItems = adapter.items;
                            if (!matchingItems.isEmpty()) {
                                // The adapter's own pageIds are collected because its list can
                                // differ from the backing list; HashSet.add returning false also
                                // drops repeats within matchingItems.
                                HashSet<String> adapterIds = new HashSet<>();
                                ArrayList<JSONObject> adapterSnapshot = adapterItems;
                                int adapterIndex = 0;
                                int adapterSize = adapterSnapshot.size();
                                while (adapterIndex < adapterSize) {
                                    JSONObject item = adapterSnapshot.get(adapterIndex);
                                    adapterIndex++;
                                    adapterIds.add(((JSONObject) item).optString("pageId"));
                                }
                                ArrayList<JSONObject> uniqueMatches = new ArrayList<>();
                                ArrayList<JSONObject> matchesSnapshot = matchingItems;
                                int matchesIndex = 0;
                                int matchesSize = matchesSnapshot.size();
                                while (matchesIndex < matchesSize) {
                                    JSONObject item = matchesSnapshot.get(matchesIndex);
                                    matchesIndex++;
                                    if (item != null && adapterIds.add(item.optString("pageId"))) {
                                        uniqueMatches.add(item);
                                    }
                                }
                                if (!uniqueMatches.isEmpty()) {
                                    // Rows go in at index 0 and are announced as a range insert,
                                    // so RecyclerView shifts the existing rows instead of
                                    // rebinding the whole list.
                                    adapterItems.addAll(0, uniqueMatches);
                                    adapter.observers.notifyItemRangeInserted(0, uniqueMatches.size());
                                    insertedRows = uniqueMatches.size();
                                }
                            }
                            // Example: first visible row 5 at offset -40 with 2 rows inserted
                            // scrolls to row 7 at offset -40.
                            if (linearLayoutManager != null && adapterPosition >= 0) {
                                // The saved top offset is kept and the position is moved down by
                                // the number of rows actually inserted, which keeps the same
                                // video in place.
                                linearLayoutManager.scrollToPositionWithOffset(adapterPosition + insertedRows, verticalOffset);
                            }
                            // The count is matchingItems.size(): one match shows the singular
                            // text, three show "3 new videos added".
                            Toast.makeText(activity, matchingItems.size() == 1 ? "New video added" : matchingItems.size() + " new videos added", Toast.LENGTH_SHORT).show();
                            // Prefetching runs after the insert and the scroll so it works from
                            // the final positions.
                            EducationVideoFeedActivity.prefetchAroundCenter(activity);
                        }
                    }
                }
                break;
            }
            // General feed: the same parse, replace-or-merge and scroll-keeping flow as mode 0,
            // using this screen's list, spinner, filter and prefetch helpers.
            case 1: {
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) host;
                boolean replaceFeed = replace;
                ArrayList<JSONObject> itemsRef = activity.allVideos;
                ArrayList<JSONObject> items = itemsRef;
                activity.feedLoading = false;
                activity.loadingSpinner.setVisibility(View.GONE);
                JSONObject data = response.optJSONObject("data");
                org.json.JSONArray rawItems = data == null ? null : data.optJSONArray("items");
                ArrayList<JSONObject> fetched = new ArrayList<>();
                int index;
                if (rawItems != null) {
                    for (index = 0; index < rawItems.length(); index++) {
                        JSONObject item = rawItems.optJSONObject(index);
                        // Only items accepted by isVideoItem are kept, and each raises
                        // lastActivatedAtMs to the largest activatedAtMs seen, with a missing
                        // value counted as 0.
                        if (item != null && GeneralVideoFeedActivity.isVideoItem(item)) {
                            fetched.add(item);
                            activity.lastActivatedAtMs = Math.max(activity.lastActivatedAtMs, item.optLong("activatedAtMs", 0L));
                        }
                    }
                }
                // Full reload replaces the list, reapplies the filters and posts a ReloadRunnable
                // on the recycler view after 140 ms.
                if (replaceFeed) {
                    items.clear();
                    items.addAll(fetched);
                    activity.applyFilters();
                    activity.recyclerView.postDelayed(new ReloadRunnable(this, 0), 140L);
                } else {
                    // Existing pageIds, with "" standing for every item that has none, decide
                    // which fetched items count as new.
                    HashSet<String> existingIds = new HashSet<>();
                    ArrayList<JSONObject> existingSnapshot = items;
                    int snapshotIndex = 0;
                    int snapshotSize = existingSnapshot.size();
                    while (snapshotIndex < snapshotSize) {
                        JSONObject item = existingSnapshot.get(snapshotIndex);
                        snapshotIndex++;
                        existingIds.add(((JSONObject) item).optString("pageId"));
                    }
                    ArrayList<JSONObject> newItems = new ArrayList<>();
                    ArrayList<JSONObject> fetchedSnapshot = fetched;
                    int fetchedIndex = 0;
                    int fetchedSize = fetchedSnapshot.size();
                    while (fetchedIndex < fetchedSize) {
                        JSONObject item = fetchedSnapshot.get(fetchedIndex);
                        fetchedIndex++;
                        if (!existingIds.contains(((JSONObject) item).optString("pageId"))) {
                            newItems.add(item);
                        }
                    }
                    // Non-incremental replies overwrite the backing list; incremental ones prepend
                    // only the unseen items and leave the rest unchanged.
                    if (data == null || !data.optBoolean("incremental", false)) {
                        items.clear();
                        items.addAll(fetched);
                    } else if (!newItems.isEmpty()) {
                        ArrayList<JSONObject> prependedItems = new ArrayList<>(newItems);
                        prependedItems.addAll(items);
                        items.clear();
                        items.addAll(prependedItems);
                    }
                    if (!newItems.isEmpty()) {
                        ArrayList<JSONObject> matchingItems = new ArrayList<>();
                        EditText searchField = activity.searchField;
                        // Lowercased search text is passed with each new item to
                        // matchesSearchAndFilter; only matches can be inserted into the adapter.
                        String needle = searchField == null ? "" : TextUtils2.getText(searchField).toLowerCase(Locale.US);
                        ArrayList<JSONObject> matchSource = newItems;
                        int matchIndex = 0;
                        int matchSize = matchSource.size();
                        while (matchIndex < matchSize) {
                            JSONObject item = matchSource.get(matchIndex);
                            matchIndex++;
                            if (activity.matchesSearchAndFilter(needle, item)) {
                                matchingItems.add(item);
                            }
                        }
                        if (!matchingItems.isEmpty()) {
                            int insertedRows = 0;
                            // Scroll state is captured before inserting so the same row can be
                            // shown again after rows are added above it.
                            LinearLayoutManager linearLayoutManager = (activity.recyclerView.getLayoutManager() instanceof LinearLayoutManager) ? (LinearLayoutManager) activity.recyclerView.getLayoutManager() : null;
                            int adapterPosition = linearLayoutManager == null ? -1 : linearLayoutManager.findFirstVisibleItemPosition();
                            View firstImmediateChild = (linearLayoutManager == null || adapterPosition < 0) ? null : linearLayoutManager.findViewByPosition(adapterPosition);
                            int verticalOffset = firstImmediateChild == null ? 0 : firstImmediateChild.getTop();
                            MultiTypeAdapter adapter = activity.feedAdapter;
                            ArrayList<JSONObject> adapterItems = adapter.items;
                            if (!matchingItems.isEmpty()) {
                                // Deduplicates against what the adapter currently shows and within
                                // the matches themselves, so a pageId is inserted at most once.
                                HashSet<String> adapterIds = new HashSet<>();
                                ArrayList<JSONObject> adapterSnapshot = adapterItems;
                                int adapterIndex = 0;
                                int adapterSize = adapterSnapshot.size();
                                while (adapterIndex < adapterSize) {
                                    JSONObject item = adapterSnapshot.get(adapterIndex);
                                    adapterIndex++;
                                    adapterIds.add(((JSONObject) item).optString("pageId"));
                                }
                                ArrayList<JSONObject> uniqueMatches = new ArrayList<>();
                                ArrayList<JSONObject> matchesSnapshot = matchingItems;
                                int matchesIndex = 0;
                                int matchesSize = matchesSnapshot.size();
                                while (matchesIndex < matchesSize) {
                                    JSONObject item = matchesSnapshot.get(matchesIndex);
                                    matchesIndex++;
                                    if (item != null && adapterIds.add(item.optString("pageId"))) {
                                        uniqueMatches.add(item);
                                    }
                                }
                                if (!uniqueMatches.isEmpty()) {
                                    adapterItems.addAll(0, uniqueMatches);
                                    adapter.observers.notifyItemRangeInserted(0, uniqueMatches.size());
                                    insertedRows = uniqueMatches.size();
                                }
                            }
                            // Moves the saved position down by the rows actually inserted and
                            // reuses the saved top offset.
                            if (linearLayoutManager != null && adapterPosition >= 0) {
                                linearLayoutManager.scrollToPositionWithOffset(adapterPosition + insertedRows, verticalOffset);
                            }
                            Toast.makeText(activity, matchingItems.size() == 1 ? "New video added" : matchingItems.size() + " new videos added", Toast.LENGTH_SHORT).show();
                            GeneralVideoFeedActivity.prefetchAroundCenteredItem(activity);
                        }
                    }
                }
                break;
            }
            // Live studio: replace chooses the toast text, then the stream list is reloaded to
            // show the new state.
            case 2: {
                LiveStudioActivity activity = (LiveStudioActivity) host;
                // replace true means a start was requested and false means the stream was ended;
                // the reply body is not read.
                String successMessage = replace ? "LIVE start requested" : "LIVE ended";
                int successRefreshDelayMs = LiveStudioActivity.NO_FLAGS;
                activity.showToast(successMessage);
                activity.loadStreams();
                break;
            }
            // Live video list: every non-null item becomes a VideoItem with no type filter, and
            // the adapter is either updated in place or rebuilt with its scroll position restored.
            case 3: {
                LiveVideosActivity activity = (LiveVideosActivity) host;
                activity.loadingSpinner.setVisibility(View.GONE);
                JSONObject data = response.optJSONObject("data");
                org.json.JSONArray rawItems = data == null ? null : data.optJSONArray("items");
                ArrayList<VideoItem> mappedItems = new ArrayList<>();
                int index;
                if (rawItems != null) {
                    for (index = 0; index < rawItems.length(); index++) {
                        JSONObject item = rawItems.optJSONObject(index);
                        if (item != null) {
                            mappedItems.add(new VideoItem(item));
                        }
                    }
                }
                MultiTypeAdapter2 adapter = activity.adapter;
                // The adapter's own host is used for the list view, and this local shadows the
                // host field inside this block.
                LiveVideosActivity host = (LiveVideosActivity) adapter.host;
                ArrayList<VideoItem> existingItems = (ArrayList<VideoItem>) adapter.items;
                // The lists count as the same when sizes match and ids match at every index, in
                // order; example: [a,b] versus [b,a] is different.
                boolean sameItems = existingItems.size() == mappedItems.size();
                int index2 = 0;
                while (sameItems && index2 < existingItems.size()) {
                    if (!existingItems.get(index2).id.equals(mappedItems.get(index2).id)) {
                        sameItems = false;
                    }
                    index2++;
                }
                // Same ids: each row's data is swapped in place and a full notify follows, without
                // releasing the video players.
                if (sameItems) {
                    for (int updateIndex = 0; updateIndex < existingItems.size(); updateIndex++) {
                        existingItems.set(updateIndex, mappedItems.get(updateIndex));
                    }
                    adapter.notifyDataChanged();
                } else {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) host.videoList.getLayoutManager();
                    // The first visible adapter position is mapped back to a list index through
                    // AdManager; an ad slot or no visible row gives -1, so no id is remembered.
                    int firstVisibleAdapterPosition = linearLayoutManager == null ? -1 : linearLayoutManager.findFirstVisibleItemPosition();
                    int firstVisibleOriginalPosition = (firstVisibleAdapterPosition < 0 || AdManager.isAdPosition(firstVisibleAdapterPosition, existingItems.size()))
                            ? -1
                            : AdManager.getAdjustedPosition(firstVisibleAdapterPosition, existingItems.size());
                    String previousFirstVisibleId = firstVisibleOriginalPosition < 0 || firstVisibleOriginalPosition >= existingItems.size()
                            ? ""
                            : existingItems.get(firstVisibleOriginalPosition).id;
                    // Players are released before the list is cleared because they belong to rows
                    // that are about to be rebound to other items.
                    adapter.releaseAllPlayers();
                    existingItems.clear();
                    existingItems.addAll(mappedItems);
                    adapter.notifyDataChanged();
                    // An empty remembered id means there is nothing to restore; otherwise the list
                    // is searched for that id in its new place.
                    if (!previousFirstVisibleId.isEmpty()) {
                        for (int restoreIndex = 0; restoreIndex < existingItems.size(); restoreIndex++) {
                            if (previousFirstVisibleId.equals(existingItems.get(restoreIndex).id)) {
                                boolean adsEnabled = AdManager.adsEnabled;
                                // List index to adapter position: one ad slot after the first three items, then one per nine
                                int restorePosition = restoreIndex;
                                if (restorePosition < 0) {
                                    restorePosition = -1;
                                } else if (restorePosition >= 3) {
                                    // Example: list index 2 stays 2, index 3 becomes 4, index 11
                                    // becomes 12 and index 12 becomes 14, since (12-3)/9+1 = 2 ad
                                    // slots sit before it.
                                    restorePosition += (restorePosition - 3) / 9 + 1;
                                }
                                host.videoList.scrollToPosition(restorePosition);
                                break;
                            }
                        }
                    }
                }
                // The empty message follows this reply's item count, not the adapter's earlier
                // contents.
                activity.emptyText.setVisibility(mappedItems.isEmpty() ? View.VISIBLE : View.GONE);
                // A requested focus page is scrolled to at most once: the block needs isSearching
                // false and sets it true, so later replies skip it while the flag stays set.
                if (!TextUtils.isEmpty(activity.focusPageId) && !activity.isSearching) {
                    MultiTypeAdapter2 focusAdapter = activity.adapter;
                    String focusPageId = activity.focusPageId;
                    ArrayList<?> focusItems = (ArrayList<?>) focusAdapter.items;
                    int adapterPosition = -1;
                    if (!TextUtils.isEmpty(focusPageId)) {
                        int index3 = 0;
                        int itemCount = focusItems.size();
                        while (index3 < itemCount) {
                            VideoItem item = (VideoItem) focusItems.get(index3);
                            if (focusPageId.equals(item.id)) {
                                boolean adsEnabled = AdManager.adsEnabled;
                                // Same ad-slot offset as above
                                adapterPosition = index3 < 3 ? index3 : (index3 - 3) / 9 + 1 + index3;
                                break;
                            }
                            index3++;
                        }
                    }
                    if (adapterPosition >= 0) {
                        activity.isSearching = true;
                        activity.videoList.scrollToPosition(adapterPosition);
                    }
                }
                // Posted after every successful load, whichever update path ran, with a 120 ms
                // delay on the video list.
                activity.videoList.postDelayed(new DelayedRefresh(this, 14), 120L);
                break;
            }
            // Marketplace chat: replace true reports an accepted offer and false a rejected one,
            // then the messages are reloaded to show the result.
            case 4: {
                MarketplaceChatActivity activity = (MarketplaceChatActivity) host;
                String toastMessage = replace ? "Offer accepted" : "Offer rejected";
                int toastDurationMs = MarketplaceChatActivity.DEFAULT_VALUE;
                Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show();
                activity.loadMessages();
                break;
            }
            // Notifications: parses rows with several fallback field names, appends or replaces
            // them without duplicate ids, notifies the adapter, trims the selection and stores the
            // paging cursor.
            case 5: {
                NotificationActivity activity = (NotificationActivity) host;
                boolean replaceList = replace;
                ArrayList<NotificationItem> notificationItems = activity.notifications;
                ArrayList<NotificationItem> targetList = notificationItems;
                // Both loading flags are cleared whichever page this reply answers, so another
                // load can start.
                activity.isLoadingFirstPage = false;
                activity.isLoadingOlder = false;
                JSONObject data = response.optJSONObject("data");
                org.json.JSONArray rows = data == null
                        ? null
                        : data.optJSONArray("items");
                // Rows are read from "items", or from "notifications" when "items" is absent; no
                // data leaves rows null and nothing is added.
                if (rows == null && data != null) {
                    rows = data.optJSONArray("notifications");
                }
                // Clearing comes before previousSize is taken, so a first-page reply always counts
                // from 0.
                if (replaceList) {
                    targetList.clear();
                }
                int previousSize = targetList.size();
                if (rows != null) {
                    for (int rowIndex = 0; rowIndex < rows.length(); rowIndex++) {
                        JSONObject row = rows.optJSONObject(rowIndex);
                        if (row != null) {
                            // The id falls back from documentId to notificationId to id; example:
                            // {"id":"n7"} yields id "n7", and a row with none of them gets "".
                            String id = row.optString("documentId", "");
                            String fallbackId = row.optString("notificationId", "");
                            String legacyId = row.optString("id", "");
                            if (TextUtils.isEmpty(fallbackId)) {
                                fallbackId = legacyId == null ? "" : legacyId;
                            }
                            if (TextUtils.isEmpty(id)) {
                                id = fallbackId == null ? "" : fallbackId;
                            }
                            // Missing type becomes "GENERAL", and a missing referenceType is
                            // derived from the type through categoryOf.
                            String type = row.optString("type", "GENERAL");
                            String title = row.optString("title", "Examplepay");
                            String message = row.optString("message", "");
                            String referenceType = row.optString("referenceType", "");
                            if (TextUtils.isEmpty(referenceType)) {
                                referenceType = NotificationActivity.categoryOf(type);
                            }
                            String referenceId = row.optString("referenceId", "");
                            String reference = row.optString("reference", "");
                            // referenceId wins over reference, and createdAt wins over date,
                            // whenever the first is non-empty.
                            String referenceValue = !TextUtils.isEmpty(referenceId) ? referenceId : (reference == null ? "" : reference);
                            String createdAt = row.optString("createdAt", "");
                            String date = row.optString("date", "");
                            String dateValue = !TextUtils.isEmpty(createdAt) ? createdAt : (date == null ? "" : date);
                            // An explicit "read" wins; otherwise read is the opposite of "unread",
                            // and a row with neither counts as read; example: {"unread":true}
                            // gives false.
                            boolean read = row.has("read")
                                    ? row.optBoolean("read", false)
                                    : !row.optBoolean("unread", false);
                            long createdAtMs = row.optLong("createdAtMs", 0L);
                            NotificationItem item = new NotificationItem(
                                    id,
                                    type,
                                    title,
                                    message,
                                    referenceType,
                                    referenceValue,
                                    dateValue,
                                    createdAtMs,
                                    read
                            );
                            // Rows are matched by id against everything already in the list,
                            // including rows added earlier from this same reply; a row with an
                            // empty id is always added.
                            boolean alreadyAdded = false;
                            if (!TextUtils.isEmpty(id)) {
                                int existingIndex = 0;
                                int existingSize = targetList.size();
                                while (existingIndex < existingSize) {
                                    NotificationItem existing = targetList.get(existingIndex);
                                    existingIndex++;
                                    if (id.equals(existing.id)) {
                                        alreadyAdded = true;
                                        break;
                                    }
                                }
                            }
                            if (!alreadyAdded) {
                                targetList.add(item);
                            }
                        }
                    }
                }
                // A reload rebinds everything; a grown list announces only the appended range
                // starting at previousSize; no growth falls back to a full rebind.
                if (replaceList) {
                    activity.adapter.notifyDataChanged();
                } else if (targetList.size() > previousSize) {
                    activity.adapter.observers.notifyItemRangeInserted(
                            previousSize,
                            targetList.size() - previousSize
                    );
                } else {
                    activity.adapter.notifyDataChanged();
                }
                // Selected ids no longer present in the adapter's items are dropped, and selection
                // mode ends when none remain; blank ids are never kept.
                NotificationContext adapter = activity.adapter;
                Set<String> ids = adapter.selectedIds;
                Set<String> currentIds = new LinkedHashSet<>();
                for (NotificationItem notification : (List<NotificationItem>) adapter.items) {
                    if (notification.id != null && !notification.id.trim().isEmpty()) {
                        currentIds.add(notification.id);
                    }
                }
                ids.retainAll(currentIds);
                if (ids.isEmpty()) {
                    adapter.selectionActive = false;
                }
                adapter.updateSelectionUi();
                // Unread count and the next cursor come from this reply; no data resets them to 0
                // and "".
                activity.unreadCount = data == null ? 0 : data.optInt("unreadCount", 0);
                activity.nextPageCursor = data != null ? data.optString("nextCursorId", "") : "";
                activity.pageTimestamp = data == null ? 0L : data.optLong("nextCursorCreatedAtMs", 0L);
                // Paging ends when there is no data, hasMore is false, or the page is empty;
                // example: hasMore true with zero rows still ends paging.
                activity.reachedEnd = data == null
                        || !data.optBoolean("hasMore", false)
                        || rows == null
                        || rows.length() <= 0;
                NotificationActivity.updateUnreadSummary(activity, activity.unreadCount);
                NotificationActivity.refreshViews(activity);
                break;
            }
            // Agent activity: the first page builds a scrolling dialog with balances, transfers,
            // commission periods and the first transactions, and later pages only add transactions
            // and update the footer text.
            case 6: {
                TPayAgentActivity activity = (TPayAgentActivity) host;
                boolean firstPage = replace;
                activity.loading = false;
                activity.progressBar.setVisibility(View.GONE);
                // This branch alone tolerates a null reply; missing data then means no more pages
                // and zeroed amounts.
                JSONObject data = response == null ? null : response.optJSONObject("data");
                org.json.JSONArray items = data == null ? null : data.optJSONArray("items");
                // Paging state is stored before rendering so the scroll listener's next request
                // uses this reply's cursor.
                activity.hasMore = data != null && data.optBoolean("hasMore", false);
                activity.cursorTransactionId = data == null ? "" : data.optString("nextCursorTransactionId", "");
                activity.cursorCreatedAtMs = data == null ? 0L : data.optLong("nextCursorCreatedAtMs", 0L);
                if (firstPage) {
                    // Every amount falls back to 0 when absent and is formatted with formatAmount;
                    // the rate lines are fixed text.
                    String accountText = "MAIN BALANCE: TZS "
                            + TPayAgentActivity.formatAmount(data == null ? 0L : data.optLong("mainBalance", 0L))
                            + "\nT-PAY FLOAT: TZS "
                            + TPayAgentActivity.formatAmount(data == null ? 0L : data.optLong("tpayFloatBalance", 0L))
                            + "\nCurrent commission pending: TZS "
                            + TPayAgentActivity.formatAmount(data == null ? 0L : data.optLong("pendingCommission", 0L))
                            + "\nPaid commissions: TZS "
                            + TPayAgentActivity.formatAmount(data == null ? 0L : data.optLong("paidCommission", 0L))
                            + "\nCommission rates: Cash-In 15% of fee • Cash-Out 20% of fee"
                            + "\nAgent-to-agent fee-free transactions: 0 commission";
                    org.json.JSONArray periods = data == null ? null : data.optJSONArray("commissionPeriods");
                    org.json.JSONArray transfers = data == null ? null : data.optJSONArray("floatTransfers");
                    ViewGroup content = activity.createPaddedColumn();
                    content.addView(activity.createTextView(13, 0xFF0F172A, accountText, true));
                    content.addView(activity.createTextView(12, 0xFF0F766E, "FLOAT TRANSFERS", true));
                    if (transfers == null || transfers.length() == 0) {
                        content.addView(activity.createTextView(12, 0xFF64748B, "No Float transfers yet.", false));
                    } else {
                        // At most the first 10 transfers are listed; null entries are skipped
                        // without taking the place of a later one.
                        int max = Math.min(10, transfers.length());
                        for (int index = 0; index < max; index++) {
                            JSONObject transfer = transfers.optJSONObject(index);
                            if (transfer != null) {
                                // Only "TO_FLOAT", in any case, reads as main to float; any other
                                // value, including a missing one, is shown as float to main.
                                String direction = "TO_FLOAT".equalsIgnoreCase(transfer.optString("direction"))
                                        ? "MAIN → FLOAT"
                                        : "FLOAT → MAIN";
                                String text = StringBuilders.of(direction, " • TZS ")
                                        .append(TPayAgentActivity.formatAmount(transfer.optLong("amount", 0L)))
                                        .append(" • ")
                                        .append(transfer.optString("status"))
                                        .append("\n")
                                        .append(TPayAgentActivity.formatCreatedAt(transfer))
                                        .toString();
                                content.addView(activity.createTextView(12, 0xFF475569, text, false));
                            }
                        }
                    }
                    content.addView(activity.createTextView(12, 0xFF7C3AED, "COMMISSION PERIODS", true));
                    if (periods == null || periods.length() == 0) {
                        content.addView(activity.createTextView(12, 0xFF64748B, "No commission period yet.", false));
                    } else {
                        // At most the first 12 commission periods are listed, each ending with its
                        // total commission.
                        int max = Math.min(12, periods.length());
                        for (int index = 0; index < max; index++) {
                            JSONObject period = periods.optJSONObject(index);
                            if (period != null) {
                                StringBuilder line = new StringBuilder();
                                TextUtils2.appendFields(period, "periodKey", line, " • ", "status");
                                line.append(" • TZS ")
                                        .append(TPayAgentActivity.formatAmount(period.optLong("totalCommission", 0L)));
                                content.addView(activity.createTextView(12, 0xFF475569, line.toString(), false));
                            }
                        }
                    }
                    content.addView(activity.createTextView(12, 0xFF2563EB, "RECENT T-PAY TRANSACTIONS", true));
                    // A new transaction container is made for each first page and kept on the
                    // activity, so later pages render into the dialog that is showing.
                    activity.transactionList = new LinearLayout(activity);
                    activity.transactionList.setOrientation(LinearLayout.VERTICAL);
                    content.addView(activity.transactionList);
                    activity.renderTransactions(items);
                    // The footer text depends on hasMore and is kept so later pages and failures
                    // can rewrite it.
                    activity.loadMoreText = activity.createTextView(
                            11,
                            0xFF64748B,
                            activity.hasMore
                                    ? "Scroll down to load the next 10 transactions."
                                    : "All available T-Pay transactions are loaded.",
                            false
                    );
                    activity.loadMoreText.setPadding(0, activity.dp(10), 0, activity.dp(10));
                    content.addView(activity.loadMoreText);
                    ScrollView scroll = new ScrollView(activity);
                    scroll.addView(content);
                    scroll.setOnScrollChangeListener(new ScrollChangeListener(activity, scroll));
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity)
                            .setTitle("T-Pay Agent Activity")
                            .setView(scroll);
                    builder.addButton("CLOSE", null);
                    activity.dialog = builder.create();
                    activity.dialog.setOnDismissListener(new DialogDismissHandler(activity, 2));
                    activity.dialog.show();
                } else {
                    // Later page: transactions are rendered again from this reply and the footer
                    // is refreshed, only if a first page already created it.
                    activity.renderTransactions(items);
                    if (activity.loadMoreText != null) {
                        activity.loadMoreText.setText(activity.hasMore
                                ? "Scroll down to load the next 10 transactions."
                                : "All available T-Pay transactions are loaded.");
                        activity.loadMoreText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            // Wallet top-up status: a completed deposit stops polling and shows a receipt dialog,
            // a terminal failure resets the form, and any other status keeps waiting.
            case 7: {
                WalletTopUpActivity activity = (WalletTopUpActivity) host;
                // Cleared first so the next status check can be sent even if the reply has no
                // data.
                activity.statusRequestInFlight = false;
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    // Status is uppercased and defaults to "PENDING", which lands in the waiting
                    // branch below.
                    String status = data.optString("depositStatus", "PENDING").toUpperCase(Locale.US);
                    String reference = data.optString("reference", "");

                    // A non-empty reference ends the waiting state with the prompt message before
                    // the status is examined; the final branches then call stopWaiting again with
                    // their own text.
                    if (!TextUtils.isEmpty(reference)) {
                        activity.stopWaiting("Mobile-money prompt requested. Complete it on your phone.");
                    }

                    long amount = data.optLong("amount", 0);

                    switch (status) {
                        case "COMPLETED": {
                            activity.stopWaiting("Deposit completed successfully.");
                            activity.stopPolling();
                            activity.checkStatusButton.setVisibility(View.GONE);
                            String balanceAfter = data.optString("balanceAfter", "");
                            if (!TextUtils.isEmpty(balanceAfter)) {
                                // The new balance is stored as the raw string from the reply, and
                                // only when present, before showBalance is called.
                                activity.sessionStore.putString("mainBalance", balanceAfter);
                            }
                            activity.showBalance();
                            String provider = data.optString("providerDisplayName", "Mobile Money");
                            String phone = data.optString("depositedUsingPhone", data.optString("phoneNumber", ""));
                            WalletTopUpActivity.showDepositDetails(activity, provider, phone);
                            activity.statusText.setText(
                                    data.optBoolean("recoveredFromProviderDelay", false)
                                            ? "Deposit completed successfully after a delayed provider response."
                                            : "Deposit completed successfully."
                            );
                            // Saved deposit state is cleared and the inputs re-enabled, so a new
                            // deposit can be started from the reset button.
                            WalletTopUpActivity.clearDepositState(activity);
                            WalletTopUpActivity.enableInputs(activity);
                            activity.startButton.setText("REQUEST MOBILE MONEY DEPOSIT");

                            // The receipt reference falls back to "snippeReference" and the
                            // provider name to "provider" when the first key is missing.
                            String receiptReference = data.optString("reference", data.optString("snippeReference", ""));
                            String receiptProvider = data.optString("providerDisplayName",
                                    data.optString("provider", "Mobile Money"));
                            // Sizes are given in dp and multiplied by the screen density; example:
                            // density 2.0 turns 22 into 44 px of padding.
                            float density = activity.getResources().getDisplayMetrics().density;
                            LinearLayout layout = new LinearLayout(activity);
                            layout.setOrientation(LinearLayout.VERTICAL);
                            int padding = Math.round(density * 22.0f);
                            layout.setPadding(padding, padding, padding, Math.round(density * 18.0f));
                            GradientDrawable background = new GradientDrawable();
                            background.setColor(0xFFFFFFFF);
                            background.setCornerRadius(Math.round(density * 26.0f));
                            layout.setBackground(background);
                            TextView icon = new TextView(activity);
                            icon.setText("✓");
                            icon.setTextSize(42f);
                            icon.setTextColor(0xFF0A8F62);
                            icon.setTypeface(Typeface.DEFAULT_BOLD);
                            icon.setGravity(Gravity.CENTER);
                            layout.addView(icon);
                            TextView title = new TextView(activity);
                            title.setText("Deposit completed");
                            title.setTextSize(23f);
                            title.setTextColor(0xFF10233F);
                            title.setTypeface(Typeface.DEFAULT_BOLD);
                            title.setGravity(Gravity.CENTER);
                            layout.addView(title);
                            TextView caption = new TextView(activity);
                            caption.setText("Your Examplepay Wallet has been credited successfully.");
                            caption.setTextSize(14f);
                            caption.setTextColor(0xFF617083);
                            caption.setGravity(Gravity.CENTER);
                            caption.setPadding(0, Math.round(density * 6.0f), 0, Math.round(density * 14.0f));
                            layout.addView(caption);
                            TextView details = new TextView(activity);
                            StringBuilder detailsText = new StringBuilder("Amount credited\nTZS ");
                            // The amount is the long read earlier, turned to text and formatted; 0
                            // when the reply has none.
                            detailsText.append(WalletTopUpActivity.formatAmountText(String.valueOf(amount)));
                            detailsText.append("\n\nProvider\n");
                            detailsText.append(receiptProvider);
                            // The balance and reference sections appear only when those values are
                            // non-empty.
                            if (!TextUtils.isEmpty(balanceAfter)) {
                                detailsText.append("\n\nNew wallet balance\nTZS ");
                                detailsText.append(WalletTopUpActivity.formatAmountText(balanceAfter));
                            }
                            if (!TextUtils.isEmpty(receiptReference)) {
                                detailsText.append("\n\nProvider reference\n");
                                detailsText.append(receiptReference);
                            }
                            details.setText(detailsText.toString());
                            details.setTextSize(14f);
                            details.setTextColor(0xFF10233F);
                            details.setPadding(Math.round(density * 15.0f), Math.round(density * 13.0f),
                                    Math.round(density * 15.0f), Math.round(density * 13.0f));
                            GradientDrawable detailsBackground = new GradientDrawable();
                            detailsBackground.setColor(0xFFF4FAF8);
                            detailsBackground.setCornerRadius(Math.round(density * 16.0f));
                            detailsBackground.setStroke(Math.round(density), 0xFFD5E8E1);
                            details.setBackground(detailsBackground);
                            layout.addView(details);
                            LinearLayout buttonRow = new LinearLayout(activity);
                            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                            buttonRow.setGravity(Gravity.CENTER_VERTICAL);
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, activity.dpToPx(56));
                            rowParams.setMargins(0, activity.dpToPx(20), 0, 0);
                            Button closeButton = new Button(activity);
                            closeButton.setText("CLOSE");
                            closeButton.setTextSize(12f);
                            closeButton.setTextColor(0xFF0E7478);
                            closeButton.setTypeface(Typeface.DEFAULT_BOLD);
                            closeButton.setBackgroundResource(R.drawable.bg_dialog_action_secondary);
                            closeButton.setAllCaps(false);
                            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                                    0, ViewGroup.LayoutParams.MATCH_PARENT, 0.45f);
                            closeParams.setMargins(0, 0, activity.dpToPx(8), 0);
                            buttonRow.addView(closeButton, closeParams);
                            Button receiptButton = new Button(activity);
                            receiptButton.setText("VIEW RECEIPT");
                            receiptButton.setTextSize(12f);
                            receiptButton.setTextColor(0xFFFFFFFF);
                            receiptButton.setTypeface(Typeface.DEFAULT_BOLD);
                            receiptButton.setBackgroundResource(R.drawable.bg_dialog_action_primary);
                            receiptButton.setAllCaps(false);
                            LinearLayout.LayoutParams receiptParams = new LinearLayout.LayoutParams(
                                    0, ViewGroup.LayoutParams.MATCH_PARENT, 0.55f);
                            receiptParams.setMargins(activity.dpToPx(8), 0, 0, 0);
                            buttonRow.addView(receiptButton, receiptParams);
                            layout.addView(buttonRow, rowParams);
                            // The dialog is created before the listeners are set because both the
                            // close and receipt listeners need it.
                            AlertDialog receiptDialog = new AlertDialog.Builder(activity).setView(layout).create();
                            closeButton.setOnClickListener(new DismissClickListener(receiptDialog, 0));
                            receiptButton.setOnClickListener(
                                    new DepositReceiptClickListener(activity, receiptDialog, amount, balanceAfter, data));
                            receiptDialog.show();
                            // After show the window background is made transparent so only the
                            // rounded white layout background is visible.
                            if (receiptDialog.getWindow() != null) {
                                receiptDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            break;
                        }
                        // Any of these four statuses ends the deposit: polling stops, the saved
                        // state is cleared and the form is usable again.
                        case "FAILED":
                        case "EXPIRED":
                        case "VOIDED":
                        case "CREATE_FAILED": {
                            activity.stopWaiting("Deposit request ended.");
                            activity.stopPolling();
                            // Example: status "EXPIRED" with reason "Timed out" shows "Deposit
                            // expired. Timed out"; with no reason the text ends after the period.
                            activity.statusText.setText(
                                    "Deposit " + status.toLowerCase(Locale.US) + ". "
                                            + data.optString("failureReason", "")
                            );
                            WalletTopUpActivity.clearDepositState(activity);
                            WalletTopUpActivity.enableInputs(activity);
                            activity.startButton.setText("REQUEST MOBILE MONEY DEPOSIT");
                            Toast.makeText(
                                    activity,
                                    "Deposit " + status.toLowerCase(Locale.US),
                                    Toast.LENGTH_LONG
                            ).show();
                            break;
                        }
                        // Every other status, including the default "PENDING", keeps polling and
                        // refreshes the provider and phone shown.
                        default: {
                            activity.showDepositInProgress();
                            WalletTopUpActivity.showDepositDetails(
                                    activity,
                                    data.optString("providerDisplayName", "Awaiting provider confirmation"),
                                    data.optString("depositedUsingPhone", data.optString("phoneNumber", ""))
                            );
                            String providerErrorCode = data.optString("providerErrorCode", "");
                            // The slower-network message is chosen when the status is
                            // CREATE_UNKNOWN or the provider error code is either of the two delay
                            // codes, compared ignoring case.
                            boolean unknown = "CREATE_UNKNOWN".equals(status)
                                    || "SNIPPE_GATEWAY_DELAY".equalsIgnoreCase(providerErrorCode)
                                    || "SNIPPE_TIMEOUT".equalsIgnoreCase(providerErrorCode);

                            activity.statusText.setText(
                                    unknown
                                            ? "Your request is still active. The mobile network is taking longer "
                                            + "to deliver the USSD prompt.\n\n"
                                            + "Do not submit another deposit. We will continue checking safely."
                                            : "Waiting for mobile money approval…\n\n"
                                            + "The USSD prompt can take a few minutes to arrive on "
                                            + data.optString("phoneNumber", "")
                                            + ".\n\nDo not submit another deposit."
                            );
                        }
                    }
                }
                break;
            }

            // Wallet withdrawal status: completion or failure stops polling and clears the saved
            // state, and any other status keeps the screen in processing.
            default: {
                WalletWithdrawActivity activity = (WalletWithdrawActivity) host;
                WithdrawStatusPoller poller = activity.statusPollRunnable;
                Handler handler = activity.handler;
                // Cleared first so a new status check can be sent even when the reply has no data.
                activity.statusCheckInProgress = false;
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    String status = data.optString("status", "PENDING").toUpperCase(Locale.US);
                    String provider = data.optString("provider", "Mobile Money");
                    String reference = data.optString("providerReference", "");
                    // Underscores become spaces and the provider reference line is added only when
                    // present; example: "IN_PROGRESS" shows "Status: IN PROGRESS".
                    activity.statusText.setText("Status: " + status.replace("_", " ")
                            + (TextUtils.isEmpty(reference) ? "" : "\n" + provider + " reference: " + reference));
                    // Both the polling flag and the posted poller are cleared, so no further
                    // status checks run after completion.
                    if ("COMPLETED".equals(status)) {
                        activity.statusPollingActive = false;
                        handler.removeCallbacks(poller);
                        activity.pendingWithdrawalId = "";
                        // The saved withdrawal preferences are wiped together with the in-memory
                        // pending id.
                        activity.getSharedPreferences("mobile_withdrawal_state", 0).edit().clear().apply();
                        activity.checkStatusButton.setVisibility(View.GONE);
                        activity.setProcessing(false);
                        activity.refreshWalletProfile();
                        LinearLayout layout = activity.createDialogContainer();
                        TextView icon = new TextView(activity);
                        icon.setText("✓");
                        icon.setTextSize(40f);
                        icon.setTypeface(Typeface.DEFAULT_BOLD);
                        icon.setTextColor(0xFF0A8F62);
                        icon.setGravity(Gravity.CENTER);
                        layout.addView(icon);
                        layout.addView(activity.createDialogTitle("Withdrawal completed"));
                        layout.addView(activity.createDialogMessage("Money was delivered successfully to the mobile wallet."));
                        layout.addView(activity.createInfoCard("Amount sent",
                                "TZS " + WalletWithdrawActivity.formatAmount(data.optLong("amount", 0))));
                        layout.addView(activity.createInfoCard("Recipient", data.optString("recipientName", "-")));
                        layout.addView(activity.createInfoCard("Mobile number", data.optString("recipientPhone", "-")));
                        layout.addView(activity.createInfoCard("Provider", data.optString("provider", "Mobile Money")));
                        // Each nested helper call adds the previous card to the layout before the next card is built
                        layout.addView(activity.createInfoCard("New wallet balance",
                                TextUtils2.addViewThenBuilder(layout,
                                        activity.createInfoCard("Total deducted",
                                                TextUtils2.addViewThenBuilder(layout,
                                                        activity.createInfoCard("Provider fee",
                                                                "TZS " + WalletWithdrawActivity.formatAmount(data.optLong("providerFee", 0))),
                                                        "TZS ")
                                                        .append(WalletWithdrawActivity.formatAmount(data.optLong("totalDeducted", 0)))
                                                        .toString()),
                                        "TZS ")
                                        .append(WalletWithdrawActivity.formatAmount(data.optDouble("balanceAfter", 0)))
                                        .toString()));
                        // Both buttons get null listeners here; the show listener receives the
                        // dialog, this screen and the reply data.
                        Dialog successDialog = new AlertDialog.Builder(activity)
                                .setView(layout)
                                .setNegativeButton("DONE", null)
                                .setPositiveButton("VIEW RECEIPT", null)
                                .create();
                        successDialog.setOnShowListener(new DialogShowListener2(activity, successDialog, data, 3));
                        successDialog.show();
                        if (successDialog.getWindow() != null) successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } else if ("FAILED".equals(status) || "REVERSED".equals(status)) {
                        activity.statusPollingActive = false;
                        handler.removeCallbacks(poller);
                        activity.pendingWithdrawalId = "";
                        activity.getSharedPreferences("mobile_withdrawal_state", 0).edit().clear().apply();
                        activity.checkStatusButton.setVisibility(View.GONE);
                        activity.setProcessing(false);
                        activity.refreshWalletProfile();
                        activity.showResultDialog("REVERSED".equals(status) ? "Withdrawal reversed" : "Withdrawal failed",
                                data.optString("failureReason", "Reserved funds have been returned to your wallet where applicable."), false);
                    } else {
                        activity.setProcessing(true);
                        if (replace) Toast.makeText(activity, "Withdrawal is still processing safely.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Called with an error text; every branch clears its own loading or in-flight flag so the same
     * request can be retried.
     */
    @Override
    public final void onFailure(String message) {
        switch (mode) {
            case 0: {
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) host;
                // For both feeds the failure toast appears only for reload requests and only when
                // the message is non-empty.
                boolean showOnFailure = replace;
                activity.feedLoading = false;
                activity.loadingView.setVisibility(View.GONE);
                if (showOnFailure && !TextUtils.isEmpty(message)) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) host;
                boolean showOnFailure = replace;
                activity.feedLoading = false;
                activity.loadingSpinner.setVisibility(View.GONE);
                if (showOnFailure && !TextUtils.isEmpty(message)) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Studio failures hide the progress bar and show the message both in the status text
            // and as a toast.
            case 2: {
                LiveStudioActivity activity = (LiveStudioActivity) host;
                activity.progressBar.setVisibility(View.GONE);
                activity.statusText.setText(message);
                activity.showToast(message);
                break;
            }
            case 3: {
                LiveVideosActivity activity = (LiveVideosActivity) host;
                activity.loadingSpinner.setVisibility(View.GONE);
                // For the live list a toast appears only when replace is set; otherwise only the
                // spinner is hidden.
                if (replace) {
                    activity.showToast(message);
                }
                break;
            }
            case 4: {
                MarketplaceChatActivity activity = (MarketplaceChatActivity) host;
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 5: {
                NotificationActivity activity = (NotificationActivity) host;
                activity.isLoadingFirstPage = false;
                activity.isLoadingOlder = false;
                NotificationActivity.refreshViews(activity);
                // A session error sends the user to sign in instead of showing a toast; an empty
                // message gets a default text.
                if (NotificationActivity.isSessionError(activity, message)) {
                    activity.redirectToSignIn();
                } else {
                    Toast.makeText(
                            activity,
                            TextUtils.isEmpty(message) ? "Unable to load notifications." : message,
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
            }
            case 6: {
                TPayAgentActivity activity = (TPayAgentActivity) host;
                activity.loading = false;
                activity.progressBar.setVisibility(View.GONE);
                // The footer exists only after a first page succeeded; it is rewritten so the user
                // knows scrolling again retries the load.
                if (activity.loadMoreText != null) {
                    activity.loadMoreText.setText("Could not load more transactions. Scroll again to retry.");
                    activity.loadMoreText.setVisibility(View.VISIBLE);
                }
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 7: {
                WalletTopUpActivity activity = (WalletTopUpActivity) host;
                activity.statusRequestInFlight = false;

                // An empty message is replaced by a default before lowercasing, so the checks
                // below never see null.
                String safeMessage = TextUtils.isEmpty(message)
                        ? "Unable to refresh deposit status."
                        : message;
                String lowerMessage = safeMessage.toLowerCase(Locale.US);

                // Limit and availability errors are detected by lowercase substring matches on the
                // server text, so a changed wording is not recognised.
                boolean policyError = lowerMessage.contains("minimum deposit")
                        || lowerMessage.contains("maximum deposit")
                        || lowerMessage.contains("deposit for your wallet")
                        || lowerMessage.contains("wallet account is temporarily locked")
                        || lowerMessage.contains("deposits are disabled")
                        || lowerMessage.contains("deposits are temporarily unavailable")
                        || lowerMessage.contains("wallet limit configuration");

                // The saved deposit id shows whether a deposit is still pending from an earlier
                // request.
                SharedPreferences prefs = activity.getSharedPreferences(
                        "mobile_deposit_state",
                        WalletTopUpActivity.MODE_PRIVATE
                );

                String storedDepositId = prefs.getString("activeDepositId", "");

                boolean hasServerOwnedPendingDeposit =
                        !TextUtils.isEmpty(storedDepositId);

                // Only a policy error with a pending deposit resets the form and reloads the
                // limits; otherwise the pending deposit and polling are left as they are.
                if (policyError && hasServerOwnedPendingDeposit) {
                    activity.stopWaiting("");
                    activity.stopPolling();
                    WalletTopUpActivity.clearDepositState(activity);
                    WalletTopUpActivity.enableInputs(activity);
                    activity.loadLimits();

                    activity.statusText.setText(safeMessage);
                    Toast.makeText(activity, safeMessage, Toast.LENGTH_LONG).show();
                    break;
                }

                // Without a policy reset, the error is shown only when replace is set.
                if (replace) {
                    Toast.makeText(activity, safeMessage, Toast.LENGTH_LONG).show();
                }
                break;
            }

            // A failed withdrawal status check shows the delayed-status dialog only when replace
            // is set; polling state is not touched.
            default: {
                WalletWithdrawActivity activity = (WalletWithdrawActivity) host;
                activity.statusCheckInProgress = false;
                if (replace) activity.showResultDialog("Status check delayed", message, true);
                break;
            }
        }
    }
}
