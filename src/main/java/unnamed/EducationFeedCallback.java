/*
 * Handles replies to three cloud calls for the education video feed screen, chosen by mode: 0 for
 * the unread count, 1 for the list of followed creators, and any other value for the feed itself.
 * Each branch writes its results straight into the activity's public fields and then asks it to
 * refresh. A successful feed load starts the followed-creators request with a fresh mode-1
 * instance. followingLoaded records that this second step is done, and the FOLLOWING tab is
 * refiltered when its reply or error arrives.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;

public final class EducationFeedCallback implements ResponseCallback {
    /**
     * Decides the branch in both onSuccess and onError: 0, 1, or anything else for the feed.
     */
    public final int mode;
    public final EducationVideoFeedActivity activity;

    public EducationFeedCallback(EducationVideoFeedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        switch (mode) {
            case 0: {
                activity.unreadLoading = false;
                JSONObject data = response.optJSONObject("data");
                // A missing data object counts as zero unread items rather than keeping the old
                // count.
                activity.unreadCount = data != null ? data.optInt("unreadCount", 0) : 0;
                // UI work goes through runOnUiThread after the fields are set.
                activity.runOnUiThread(new ActivityUiTask(activity, 3));
                return;
            }
            case 1: {
                HashSet followedCreatorIds = activity.followedCreatorIds;
                // The set is rebuilt from scratch on each success, so creators missing from the
                // reply drop out. Items without a userId are skipped, and repeated ids collapse
                // into one entry.
                followedCreatorIds.clear();
                JSONObject data = response.optJSONObject("data");
                JSONArray items = data == null ? null : data.optJSONArray("items");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null && !TextUtils.isEmpty(item.optString("userId"))) {
                            followedCreatorIds.add(item.optString("userId"));
                        }
                    }
                }
                activity.followingLoaded = true;
                // Only the FOLLOWING tab depends on this set, so other tabs are not refiltered.
                if ("FOLLOWING".equals(activity.feedMode)) {
                    activity.applyFilter();
                }
                return;
            }
            default: {
                activity.feedLoading = false;
                ArrayList feedItems = activity.feedItems;
                feedItems.clear();
                JSONObject data = response.optJSONObject("data");
                JSONArray items = data == null ? null : data.optJSONArray("items");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        // Non-video items are dropped here. lastActivatedAtMs is never reset in
                        // this callback, so it keeps the largest activatedAtMs seen: with a stored
                        // 1200 and items at 1000 and 1500 it ends at 1500.
                        if (item != null && EducationVideoFeedActivity.isVideoContent(item)) {
                            feedItems.add(item);
                            activity.lastActivatedAtMs = Math.max(activity.lastActivatedAtMs, item.optLong("activatedAtMs", 0L));
                        }
                    }
                }
                // When a page is to be focused, the tab switches to FREE or PAID to match the
                // first feed item with that pageId before applyFilter runs. On the SAVED tab the
                // mode is left unchanged.
                if (!"SAVED".equals(activity.feedMode) && !activity.focusPageId.isEmpty()) {
                    int size = feedItems.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = (JSONObject) feedItems.get(i);
                        if (activity.focusPageId.equals(item.optString("pageId"))) {
                            activity.feedMode = EducationVideoFeedActivity.isFree(item) ? "FREE" : "PAID";
                            activity.updateTabStyles();
                            break;
                        }
                    }
                }
                activity.applyFilter();
                // Followed creators are fetched only for a signed-in session with a non-empty
                // walletSessionToken, and only if a request could be built. In those cases
                // followingLoaded is not set here. Signed-out users get an empty set that is
                // marked loaded at once.
                if (activity.isSignedIn()) {
                    String sessionToken = activity.session.getString("walletSessionToken");
                    if (!TextUtils.isEmpty(sessionToken)) {
                        EducationFeedCallback followingCallback = new EducationFeedCallback(activity, 1);
                        JSONObject request = CloudRequests.buildSessionRequest(sessionToken, followingCallback);
                        if (request != null) {
                            CloudRequests.invokeFunction("educationListFollowing", request, followingCallback);
                        }
                    }
                } else {
                    activity.followingLoaded = true;
                    activity.followedCreatorIds.clear();
                }
                // Runs the DeferredTask 220 ms later through the feed list's message queue, on
                // every successful feed load.
                activity.feedList.postDelayed(new DeferredTask(this, 25), 220L);
                return;
            }
        }
    }

    @Override
    public final void onError(String message) {
        switch (mode) {
            case 0:
                activity.unreadLoading = false;
                return;
            case 1:
                // On failure the set keeps whatever it held before, but it is still marked loaded
                // so the FOLLOWING tab filters with it instead of waiting.
                activity.followingLoaded = true;
                if ("FOLLOWING".equals(activity.feedMode)) {
                    activity.applyFilter();
                }
                return;
            default:
                activity.feedLoading = false;
                // On the SAVED tab with items already in the adapter, the error is not shown. Only
                // the loading view is hidden, so the existing list stays on screen.
                if ("SAVED".equals(activity.feedMode) && activity.feedAdapter != null && activity.feedAdapter.items.size() > 0) {
                    activity.loadingView.setVisibility(View.GONE);
                    return;
                }
                activity.hideLoading();
                // The server message is shown when present, otherwise a fixed fallback text.
                activity.emptyText.setText(TextUtils.isEmpty(message) ? "Could not load Videos." : message);
                activity.emptyText.setVisibility(View.VISIBLE);
                return;
        }
    }
}
