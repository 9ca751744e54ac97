/*
 * Handles responses to requests made by GeneralVideoFeedActivity, with mode choosing the request:
 * 0 is the unread count, 1 the followed users, and any other value the main video feed. Each
 * branch reads the "data" object, writes results into the activity's fields, and refreshes
 * filtering or UI. A successful feed load clears and refills allVideos and may switch the feed
 * mode to show a focused page. When the user is signed in, it then starts the following request
 * with a new mode 1 callback on the same activity. Errors reset the matching loading flags and,
 * for the feed, show a message.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

public final class FeedCallback implements ResponseCallback {
    public final int mode;
    public final GeneralVideoFeedActivity activity;

    @Override
    public final void onResponse(JSONObject jsonObject) {
        int B = this.mode;
        Object obj = this.activity;
        switch (B) {

            // Followed users response
            case 1: {
                GeneralVideoFeedActivity generalVideoFeedActivity = (GeneralVideoFeedActivity) obj;
                // The set is cleared first, so a reload replaces earlier follows instead of adding
                // to them. Items that are missing or have an empty userId are skipped.
                generalVideoFeedActivity.followedOwnerIds.clear();
                JSONObject data = jsonObject.optJSONObject("data");
                JSONArray items = data != null ? data.optJSONArray("items") : null;

                if (items != null) {
                    for (int index = 0; index < items.length(); index++) {
                        JSONObject item = items.optJSONObject(index);
                        if (item != null && !TextUtils.isEmpty(item.optString("userId"))) {
                            generalVideoFeedActivity.followedOwnerIds.add(item.optString("userId"));
                        }
                    }
                }
                GeneralVideoFeedActivity activity = generalVideoFeedActivity;
                // followingLoaded is set even when data or items is missing. Filters are reapplied
                // only when the FOLLOWING tab is the current mode.
                activity.followingLoaded = true;
                if ("FOLLOWING".equals(activity.feedMode)) {
                    activity.applyFilters();
                }
                return;
            }


            case 0: {
                GeneralVideoFeedActivity generalVideoFeedActivity = (GeneralVideoFeedActivity) obj;
                generalVideoFeedActivity.unreadRequestRunning = false;
                JSONObject data = jsonObject.optJSONObject("data");
                // A missing data object or field gives 0. The new count is shown through an
                // ActivityTask posted with runOnUiThread.
                generalVideoFeedActivity.unreadCount = data != null ? data.optInt("unreadCount", 0) : 0;
                generalVideoFeedActivity.runOnUiThread(new ActivityTask(generalVideoFeedActivity, 3));
                return;
            }



            default: {
                GeneralVideoFeedActivity generalVideoFeedActivity = (GeneralVideoFeedActivity) obj;
                // Only items that isVideoItem accepts are kept. lastActivatedAtMs becomes the
                // largest activatedAtMs seen, with a missing value counting as 0. For example, a
                // prior value of 200 and items at 100 and 250 leave 250.
                generalVideoFeedActivity.feedLoading = false;
                ArrayList arrayList = generalVideoFeedActivity.allVideos;
                arrayList.clear();
                JSONObject data = jsonObject.optJSONObject("data");
                JSONArray optJSONArray = data != null ? data.optJSONArray("items") : null;

                long j = 0;
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null && GeneralVideoFeedActivity.isVideoItem(optJSONObject)) {
                            arrayList.add(optJSONObject);
                            generalVideoFeedActivity.lastActivatedAtMs = Math.max(generalVideoFeedActivity.lastActivatedAtMs, optJSONObject.optLong("activatedAtMs", j));
                        }
                    }
                }
                GeneralVideoFeedActivity generalVideoFeedActivity2 = generalVideoFeedActivity;
                // When a focus page is requested outside the creator and SAVED views, the first
                // item whose pageId matches decides the tab. The tab becomes FREE if isFreeVideo
                // is true and PAID otherwise, and the tabs are redrawn.
                if (!generalVideoFeedActivity2.isCreatorFeed && !"SAVED".equals(generalVideoFeedActivity2.feedMode) && !generalVideoFeedActivity2.focusPageId.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        JSONObject jSONObject = (JSONObject) next;
                        if (generalVideoFeedActivity2.focusPageId.equals(jSONObject.optString("pageId"))) {
                            generalVideoFeedActivity2.feedMode = GeneralVideoFeedActivity.isFreeVideo(jSONObject) ? "FREE" : "PAID";
                            generalVideoFeedActivity2.updateFilterTabs();
                            break;
                        }
                    }
                }
                GeneralVideoFeedActivity generalVideoFeedActivity3 = generalVideoFeedActivity;
                // Filters are applied to the freshly loaded list before the following request is
                // sent, so the feed shows without waiting for follows.
                generalVideoFeedActivity3.applyFilters();
				// The follow list is requested only when a wallet token exists and
				// buildSessionRequest returns non-null. Its response arrives in the mode 1 branch
				// above.
				if (generalVideoFeedActivity3.isSignedIn()) {
                    String token = generalVideoFeedActivity3.walletSession.getString("walletSessionToken");
                    if (!TextUtils.isEmpty(token)) {
                        FeedCallback callback = new FeedCallback(generalVideoFeedActivity3, 1);
                        JSONObject request = ApiClient.buildSessionRequest(token, callback);
                        if (request != null) ApiClient.invokeFunction("generalVideoListFollowing", request, callback);
                    }
                } else {
                    // When signed out, following counts as loaded with an empty set.
                    GeneralVideoFeedActivity activity = generalVideoFeedActivity;
                    activity.followingLoaded = true;
                    activity.followedOwnerIds.clear();
                }
                // A DelayedRefresh is posted to the recycler view to run 220 ms later.
                generalVideoFeedActivity3.recyclerView.postDelayed(new DelayedRefresh(this, 7), 220L);
                return;
            }
        }
    }

    @Override
    public final void onError(String str) {
        int B = this.mode;
        Object obj = this.activity;
        switch (B) {

            // Followed users request failed
            case 1: {
                GeneralVideoFeedActivity generalVideoFeedActivity = (GeneralVideoFeedActivity) obj;
                // A failed following request still marks following as loaded, so the following
                // filter runs with whatever ids are already held.
                generalVideoFeedActivity.followingLoaded = true;
                if ("FOLLOWING".equals(generalVideoFeedActivity.feedMode)) {
                    generalVideoFeedActivity.applyFilters();
                }
                return;
            }

            case 0: {
                ((GeneralVideoFeedActivity) obj).unreadRequestRunning = false;
                return;
            }

            default: {
                GeneralVideoFeedActivity generalVideoFeedActivity = (GeneralVideoFeedActivity) obj;
                generalVideoFeedActivity.feedLoading = false;
                // In SAVED mode with items already in the adapter, only the spinner is hidden.
                // Otherwise emptyText shows the error message, or a default text when the message
                // is empty. Visibility 0 is View.VISIBLE and 8 is View.GONE.
                if (!"SAVED".equals(generalVideoFeedActivity.feedMode) || generalVideoFeedActivity.feedAdapter == null || generalVideoFeedActivity.feedAdapter.items.size() <= 0) {
                    generalVideoFeedActivity.hideSpinner();
                    if (TextUtils.isEmpty(str)) {
                        str = "Could not load Videos.";
                    }
                    generalVideoFeedActivity.emptyText.setText(str);
                    generalVideoFeedActivity.emptyText.setVisibility(0);
                    return;
                }
                generalVideoFeedActivity.loadingSpinner.setVisibility(8);
                return;
            }
        }
    }

    public FeedCallback(GeneralVideoFeedActivity generalVideoFeedActivity, int i) {
        this.mode = i;
        this.activity = generalVideoFeedActivity;
    }
}
