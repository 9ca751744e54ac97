/*
 * Handles the responses to community requests for one activity, with the branch chosen by the kind
 * given at construction. Kind 0 rebuilds the community list from the response's data.items array:
 * one card per object, with join and open buttons, plus ad banners placed by card count. Kind 1
 * only reloads the list, and any other kind shows a confirmation toast before reloading. On
 * failure, kind 0 replaces the list with the error text and the other kinds show it as a toast.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.CommunitiesActivity;

/**
 * ResponseCallback for CommunitiesActivity requests.
 */
public final class CommunitiesCallback implements ResponseCallback {
    /**
     * Selects the branch that both onSuccess and onFailure take; 0, 1 and every other value are
     * the three handled cases.
     */
    public final int kind;
    public final CommunitiesActivity activity;

    public CommunitiesCallback(CommunitiesActivity communitiesActivity, int i) {
        this.kind = i;
        this.activity = communitiesActivity;
    }

    @Override
    public final void onFailure(String str) {
        int i = this.kind;
        CommunitiesActivity communitiesActivity = this.activity;
        switch (i) {
            case 0:
                // The list is cleared before the error text is added, so a failed load does not
                // leave old cards above the message.
                communitiesActivity.communityList.removeAllViews();
                communitiesActivity.communityList.addView(communitiesActivity.createText(14, -4645860, str, true));
                break;
            case 1:
                int i22 = CommunitiesActivity.DEFAULT_MODE;
                Toast.makeText(communitiesActivity, str, 1).show();
                break;
            default:
                int i222 = CommunitiesActivity.DEFAULT_MODE;
                Toast.makeText(communitiesActivity, str, 1).show();
                break;
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        int i = this.kind;
        CommunitiesActivity communitiesActivity = this.activity;
        switch (i) {
            case 0:
                // Clearing first makes every successful load replace the list instead of appending
                // to it.
                communitiesActivity.communityList.removeAllViews();
                JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("data");
                // A missing data object and a missing items array both lead to the same empty-list
                // message as an empty array.
                JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject == null ? null : jSONObjectOptJSONObject.optJSONArray("items");
                if (jSONArrayOptJSONArray == null || jSONArrayOptJSONArray.length() == 0) {
                    communitiesActivity.communityList.addView(communitiesActivity.createText(14, -10193781, "No matching communities yet.", false));
                    return;
                }
                // index walks every array slot, while count only counts slots that held a JSON
                // object, so null or non-object entries neither make a card nor shift ad
                // positions.
                int index = 0;
                int count = 0;
                while (index < jSONArrayOptJSONArray.length()) {
                    final JSONObject jSONObjectOptJSONObject2 = jSONArrayOptJSONArray.optJSONObject(index);
                    if (jSONObjectOptJSONObject2 != null) {
                        LinearLayout linearLayout = new LinearLayout(communitiesActivity);
                        linearLayout.setOrientation(1);
                        linearLayout.setPadding(communitiesActivity.dp(14), communitiesActivity.dp(14), communitiesActivity.dp(14), communitiesActivity.dp(14));
                        linearLayout.setBackgroundColor(-1);
                        StringBuilder sb = new StringBuilder();
                        // The header text is whatever appendLocation writes, followed by ", " and
                        // the country string, which is empty when absent.
                        TextUtils2.appendLocation(jSONObjectOptJSONObject2, "category", sb, "", "city");
                        sb.append(", ");
                        sb.append(jSONObjectOptJSONObject2.optString("country"));
                        linearLayout.addView(communitiesActivity.createText(11, -8635667, sb.toString(), true));
                        linearLayout.addView(communitiesActivity.createText(20, -16310991, jSONObjectOptJSONObject2.optString("name"), true));
                        linearLayout.addView(communitiesActivity.createText(13, -12102295, jSONObjectOptJSONObject2.optString("description"), false));
                        linearLayout.addView(communitiesActivity.createText(12, -10193781, jSONObjectOptJSONObject2.optInt("memberCount") + " members • " + jSONObjectOptJSONObject2.optInt("postCount") + " posts", true));
                        LinearLayout linearLayout2 = new LinearLayout(communitiesActivity);
                        // The join button's color and label both come from the item's joined flag,
                        // so an already joined community shows a different state.
                        View joinButton = communitiesActivity.createButton(jSONObjectOptJSONObject2.optBoolean("joined") ? -15763858 : -4320708, jSONObjectOptJSONObject2.optBoolean("joined") ? "✓ JOINED" : "JOIN");
                        View openButton = communitiesActivity.createButton(-15254675, "OPEN");
                        // Both buttons get zero width with weight 1, so they split the row evenly
                        // at a fixed 48dp height.
                        linearLayout2.addView(joinButton, new LinearLayout.LayoutParams(0, communitiesActivity.dp(48), 1.0f));
                        linearLayout2.addView(openButton, new LinearLayout.LayoutParams(0, communitiesActivity.dp(48), 1.0f));
                        linearLayout.addView(linearLayout2);
                        // Both listeners receive the same item object; the trailing 0 or 1 selects
                        // the join or open behavior.
                        joinButton.setOnClickListener(new CommunityJoinClickListener(communitiesActivity, jSONObjectOptJSONObject2, 0));
                        openButton.setOnClickListener(new CommunityJoinClickListener(communitiesActivity, jSONObjectOptJSONObject2, 1));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins(0, communitiesActivity.dp(8), 0, communitiesActivity.dp(8));
                        communitiesActivity.communityList.addView(linearLayout, layoutParams);
                        int i3 = count + 1;
                        // The check uses the count from before this card, so the first card is
                        // tested with 0, the second with 1, and so on; count only advances
                        // afterwards.
                        if (AdManager.isRepeatingAdPosition(count)) {
                            CommunitiesActivity.addBanner(communitiesActivity);
                        }
                        count = i3;
                    }
                    index++;
                }
                // After the loop a further banner may be added based on the total number of cards
                // built; for example, a result with one valid item passes 1.
                if (AdManager.isWithinInitialRange(count)) {
                    CommunitiesActivity.addBanner(communitiesActivity);
                }
                return;
            case 1:
                int i4 = CommunitiesActivity.DEFAULT_MODE;
                // Success here only refreshes the list through loadCommunities.
                communitiesActivity.loadCommunities();
                break;
            default:
                int i6 = CommunitiesActivity.DEFAULT_MODE;
                Toast.makeText(communitiesActivity, "Community created", 1).show();
                communitiesActivity.loadCommunities();
                break;
        }
    }
}
