/*
 * Applies the answers of the community discussion requests to CommunityDetailActivity. Kind 1, a
 * published post, clears the input box and reloads the posts. Kind 0 rebuilds postList from
 * data.items and places banners as AdManager's position checks decide. On failure, kind 0 replaces
 * the list with the error text, and any other kind shows a toast.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.CommunityDetailActivity;

/** Community discussion requests: 0 the posts arrived, 1 a post was published. */
public final class CommunityDetailCallback implements ResponseCallback {
    public final CommunityDetailActivity activity;
    public final int kind;

    public CommunityDetailCallback(CommunityDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        CommunityDetailActivity activity = this.activity;
        // The new post is not drawn here; loadPosts fetches the list again and brings it back
        // through kind 0.
        if (this.kind == 1) {
            activity.postInput.setText("");
            activity.loadPosts();
            return;
        }
        activity.clearPosts();
        activity.postList.removeAllViews();
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        // A missing data object, a missing items array and an empty array all show the same
        // placeholder.
        if (items == null || items.length() == 0) {
            activity.postList.addView(activity.createText(14, 0xFF64748B, "No posts yet. Start the discussion.", false));
            return;
        }
        int count = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject post = items.optJSONObject(i);
            // Entries that are not objects are skipped and do not advance count.
            if (post == null) continue;
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(activity.dp(14), activity.dp(12), activity.dp(14), activity.dp(12));
            card.setBackgroundColor(0xFFFFFFFF);
            card.addView(activity.createText(13, 0xFFBE123C, NameUtil.orDefault(post.optString("authorName", "Member"), "Member"), true));
            // The body uses text and falls back to message when text is absent.
            card.addView(activity.createText(15, 0xFF071D31, post.optString("text", post.optString("message")), false));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(0, activity.dp(6), 0, activity.dp(6));
            activity.postList.addView(card, params);
            // count is the number of posts drawn so far, so skipped entries do not shift the
            // banner slots.
            if (AdManager.isRepeatingAdPosition(count)) {
                CommunityDetailActivity.addBanner(activity);
            }
            count++;
        }
        // After the loop, one more banner is added when the total number of drawn posts passes
        // AdManager's initial range check.
        if (AdManager.isWithinInitialRange(count)) {
            CommunityDetailActivity.addBanner(activity);
        }
    }

    @Override
    public final void onFailure(String message) {
        CommunityDetailActivity activity = this.activity;
        // A failed load replaces the list with the message in red; any other failed request keeps
        // the list and shows a toast.
        if (this.kind == 0) {
            activity.clearPosts();
            activity.postList.removeAllViews();
            activity.postList.addView(activity.createText(14, 0xFFB42318, message, false));
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
