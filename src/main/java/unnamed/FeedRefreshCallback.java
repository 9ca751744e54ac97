/*
 * Applies the answer to a general-feed refresh to state held by the activity. It clears the
 * loading flag and spinner and keeps only video items. It tracks the newest activation time, then
 * either puts unseen videos in front of the held list or replaces that list, and filters it again.
 * After a replacement it also posts a follow-up to the list 140 ms later.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Kind 1: the answer to a refresh of the general feed. An incremental answer puts the unseen
 * videos in front of the held ones; any other answer replaces them. A forced refresh that fails
 * tells the user.
 */
public final class FeedRefreshCallback implements ResponseCallback {
    public final GeneralVideoFeedActivity activity;
    public final boolean force;
    public final int kind;

    public FeedRefreshCallback(GeneralVideoFeedActivity activity, boolean force, int kind) {
        this.activity = activity;
        this.force = force;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        GeneralVideoFeedActivity activity = this.activity;
        activity.feedLoading = false;
        activity.loadingSpinner.setVisibility(View.GONE);
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        ArrayList<JSONObject> fetched = new ArrayList<>();
        // When data or items is missing, the fetch is empty. Entries that are not objects or fail
        // isVideoItem are skipped. lastActivatedAtMs only grows, and an item without activatedAtMs
        // counts as 0.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null && GeneralVideoFeedActivity.isVideoItem(item)) {
                fetched.add(item);
                activity.lastActivatedAtMs = Math.max(activity.lastActivatedAtMs, item.optLong("activatedAtMs", 0L));
            }
        }
        // Replacement is the default. A response without data, or without incremental set to true,
        // clears the held list and refills it from the fetch, which can leave it empty.
        boolean replaced = data == null || !data.optBoolean("incremental", false);
        if (replaced) {
            activity.allVideos.clear();
            activity.allVideos.addAll(fetched);
        } else {
            HashSet<String> held = new HashSet<>();
            for (JSONObject item : activity.allVideos) held.add(item.optString("pageId"));
            ArrayList<JSONObject> merged = new ArrayList<>();
            for (JSONObject item : fetched) {
                if (!held.contains(item.optString("pageId"))) merged.add(item);
            }
            // Example: held A, B and fetched C, A leave only C as unseen, giving C, A, B. When
            // every fetched pageId is already held, the method returns here, before any filtering
            // or delayed post.
            if (merged.isEmpty()) return;
            merged.addAll(activity.allVideos);
            activity.allVideos.clear();
            activity.allVideos.addAll(merged);
        }
        activity.applyFilters();
        if (replaced) {
            activity.recyclerView.postDelayed(new DelayedFeedRefresh(activity, 0), 140L);
        }
    }

    @Override
    public final void onFailure(String message) {
        this.activity.feedLoading = false;
        this.activity.loadingSpinner.setVisibility(View.GONE);
        // Only a forced refresh shows the failure message; any other refresh fails silently once
        // the spinner is hidden.
        if (this.force) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
