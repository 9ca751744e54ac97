/*
 * Applies one page of marketplace feed results to MarketplaceHubActivity. Each callback carries
 * the request id current when it was issued, and an answer whose id no longer matches
 * activity.requestId is ignored, so only the latest search updates the screen. A fresh page resets
 * the feed first; then items are appended to activity.products, offset and resultCount advance,
 * hasMore is worked out and the list is redrawn. Failures show their text in the status line when
 * nothing is listed, otherwise as a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceHubActivity;

/**
 * One page of the marketplace feed. An answer for an older search (another request id) is
 * dropped. A fresh feed replaces the shown one and is cached for the next start.
 */
public final class ProductFeedCallback implements ResponseCallback {
    /**
     * Used as the fallback for hasMore: a full page of 10 suggests more may follow.
     */
    public static final int PAGE_SIZE = 10;

    public final MarketplaceHubActivity activity;
    public final int requestId;
    public final boolean freshFeed;
    public final String query;
    public final String category;

    public ProductFeedCallback(MarketplaceHubActivity activity, int requestId, boolean freshFeed, String query, String category) {
        this.activity = activity;
        this.requestId = requestId;
        this.freshFeed = freshFeed;
        this.query = query;
        this.category = category;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        MarketplaceHubActivity activity = this.activity;
        // Successes are also dropped once the activity is finishing; failures only check the
        // request id.
        if (requestId != activity.requestId || activity.isFinishing()) {
            return;
        }
        activity.loading = false;
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        if (items == null) items = new JSONArray();
        if (freshFeed) {
            activity.resetFeed();
            activity.fromCache = false;
            // Only the unfiltered feed seeds the next start.
            if ((query == null || query.isEmpty()) && "ALL".equals(category)) {
                // Stores the raw items JSON and a millisecond timestamp in the private
                // "marketplace_feed_cache_v1" preferences, replacing the earlier copy; apply()
                // writes in the background.
                activity.getSharedPreferences("marketplace_feed_cache_v1", Context.MODE_PRIVATE).edit()
                        .putLong("savedAt", System.currentTimeMillis())
                        .putString("items", items.toString())
                        .apply();
            }
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Entries that are not JSON objects are skipped, yet offset and resultCount below
            // still grow by items.length(): 10 items with one bad entry add 9 products but advance
            // both counters by 10.
            if (item != null) activity.products.put(item);
        }
        activity.offset += items.length();
        activity.resultCount += items.length();
        // The server's hasMore wins when present; otherwise 10 items give true and 7 give false. A
        // reply with no data object always gives false.
        activity.hasMore = data != null && data.optBoolean("hasMore", items.length() >= PAGE_SIZE);
        if (!activity.hasMore) activity.endReached = true;
        // A count of 1 reads "1 product • …", 3 reads "3 products • …".
        activity.statusText.setText(activity.resultCount == 0
                ? "No products found"
                : activity.resultCount + " product" + (activity.resultCount == 1 ? "" : "s") + " • protected T-Pay checkout");
        activity.renderProducts();
    }

    @Override
    public final void onFailure(String message) {
        MarketplaceHubActivity activity = this.activity;
        if (requestId != activity.requestId) {
            return;
        }
        activity.loading = false;
        String text = message == null || message.isEmpty() ? "Marketplace could not be loaded." : message;
        // With nothing listed the error goes into the status line; over an existing list it is a
        // short toast so the products stay visible.
        if (activity.products.length() == 0) {
            activity.statusText.setText(text);
        } else {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
