/*
 * Handles the server reply to a follow or unfollow request, or to a live-checkout step, for one of
 * several screens, choosing behaviour by an integer type fixed at construction. The host, payload
 * and view fields hold different objects per type and are cast inside each switch branch, so the
 * type must match what the caller stored. On success most branches record the new follow state,
 * update the button text and re-enable it, and some then refresh or reload their list; on error
 * the control is re-enabled and the message is shown.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;

public final class FollowToggleCallback implements ResponseCallback {
    /**
     * Selects the branch: 0 creator channel, 1 education feed, 2 For You, 3 general feed, 4 live
     * checkout, and any other value radio discovery, as the casts in onError show.
     */
    public final int type;
    public final BaseActivity host;
    public final Object payload;
    /**
     * The follow state applied on success; for type 4 it instead chooses between the ready dialog
     * and starting stream provisioning.
     */
    public final boolean following;
    public final Object view;

    /**
     * Type 4 stores the session token as payload and the page ID in the view field.
     */
    public FollowToggleCallback(LiveCheckoutActivity host, String sessionToken, String pageId, boolean ready) {
        this.type = 4;
        this.host = host;
        this.payload = sessionToken;
        this.view = pageId;
        this.following = ready;
    }

    /**
     * Type 5 reaches the default branch of both switches.
     */
    public FollowToggleCallback(RadioDiscoveryActivity radioDiscoveryActivity, Button button, JSONObject jSONObject, boolean following) {
        this.type = 5;
        this.host = radioDiscoveryActivity;
        this.view = button;
        this.payload = jSONObject;
        this.following = following;
    }

    /**
     * The caller supplies the type, so payload and view must already be the objects that branch
     * casts to, or a ClassCastException follows.
     */
    public FollowToggleCallback(BaseActivity host, Object payload, boolean following, Object view, int type) {
        this.type = type;
        this.host = host;
        this.payload = payload;
        this.following = following;
        this.view = view;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        int type = this.type;
        Object payload = this.payload;
        boolean following = this.following;
        BaseActivity host = this.host;
        Object view = this.view;
        switch (type) {
            case 0:
                ((boolean[]) payload)[0] = following;
                Button button = (Button) view;
                button.setText(following ? "✓ FOLLOWING" : "+ FOLLOW");
                button.setEnabled(true);
                return;
            case 1:
                String creatorId = (String) view;
                EducationVideoHolder item = (EducationVideoHolder) payload;
                item.following = following;
                EducationVideoFeedActivity educationVideoFeedActivity = (EducationVideoFeedActivity) host;
                if (following) {
                    // The host's followed-ID set is kept in step with the item's flag.
                    educationVideoFeedActivity.followedCreatorIds.add(creatorId);
                } else {
                    educationVideoFeedActivity.followedCreatorIds.remove(creatorId);
                }
                item.updateFollowButton();
                item.followButton.setEnabled(true);
                Toast.makeText(educationVideoFeedActivity, following ? "Following creator. You will see new posts and alerts from this creator." : "Creator unfollowed.", 0).show();
                // Unfollowing while the feed shows only followed creators schedules a task on the
                // list 120 ms later.
                if ("FOLLOWING".equals(educationVideoFeedActivity.feedMode) && !following) {
                    educationVideoFeedActivity.feedList.postDelayed(new DelayedTask(this, 24), 120L);
                    return;
                }
                return;
            case 2:
                Button button2 = (Button) view;
                JSONObject jSONObject = (JSONObject) payload;
                // The old value is removed first, so if put fails the key is absent rather than
                // stale.
                jSONObject.remove("following");
                try {
                    jSONObject.put("following", following);
                } catch (Exception unused) {
                }
                button2.setText(following ? "✓ FOLLOWING" : "+ FOLLOW");
                button2.setEnabled(true);
                return;
            case 3:
                String creatorId2 = (String) view;
                VideoFeedCard card = (VideoFeedCard) payload;
                card.isFollowing = following;
                GeneralVideoFeedActivity vf = (GeneralVideoFeedActivity) host;
                if (following) {
                    vf.followedOwnerIds.add(creatorId2);
                } else {
                    vf.followedOwnerIds.remove(creatorId2);
                }
                card.updateFollowButton();
                card.followButton.setEnabled(true);
                Toast.makeText(vf, following ? "Following creator. You will see new posts and alerts from this creator." : "Creator unfollowed.", 0).show();
                if ("FOLLOWING".equals(vf.feedMode) && !following) {
                    // The same delayed step as the education feed, posted on the recycler view.
                    vf.recyclerView.postDelayed(new DelayedRefresh(this, 6), 120L);
                    return;
                }
                return;
            case 4:
                LiveCheckoutActivity lc = (LiveCheckoutActivity) host;
                String sessionToken = (String) payload;
                String safePageId = (String) view;
                if (following) {
                    // Ready path: busy state is turned off with a message and the ready dialog
                    // opens for the page.
                    lc.setBusy("LIVE Checkout created. Open Live Studio when you are ready.", false);
                    lc.showReadyDialog(safePageId);
                    return;
                } else {
                    lc.setBusy("Preparing your secure T-Pay RTMP live server. First setup can take a few minutes...", true);
                    ResponseDispatcher dispatcher = new ResponseDispatcher(10, lc, safePageId);
                    // When buildSessionRequest returns null nothing is sent; the dispatcher
                    // already carries the activity and page ID for the reply.
                    JSONObject body = CloudFunctions.buildSessionRequest(sessionToken, dispatcher);
                    if (body != null) {
                        try {
                            // A failure while adding pageId is reported through the same
                            // dispatcher as an invalid checkout.
                            body.put("pageId", safePageId);
                        } catch (Exception e) {
                            dispatcher.onError("Invalid live checkout");
                            return;
                        }
                        // Provisioning uses the retrying cloud function call with the two timing
                        // arguments given.
                        CloudFunctions.invokeFunctionWithRetry("liveProvisionStream", body, dispatcher, 30000, 900000);
                    }
                    return;
                }
            default:
                Button button3 = (Button) view;
                button3.setEnabled(true);
                try {
                    ((JSONObject) payload).put("following", following);
                } catch (Exception unused2) {
                }
                button3.setText(following ? "✓ FOLLOWING" : "+ FOLLOW");
                // The tint switches between two fixed colours by follow state.
                button3.setBackgroundTintList(ColorStateList.valueOf(following ? -13418155 : -8635667));
                RadioDiscoveryActivity rd = (RadioDiscoveryActivity) host;
                // When the radio screen lists only followed stations and this is an unfollow,
                // stations reload using the trimmed search text.
                if (rd.showingFollowing && !following) {
                    rd.loadStations(rd.searchInput.getText().toString().trim());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(String description) {
        int type = this.type;
        Object payload = this.payload;
        Object view = this.view;
        BaseActivity host = this.host;
        switch (type) {
            case 0:
                ((Button) view).setEnabled(true);
                Toast.makeText((CreatorChannelActivity) host, description, 1).show();
                return;
            case 1:
                ((EducationVideoHolder) payload).followButton.setEnabled(true);
                Toast.makeText((EducationVideoFeedActivity) host, description, 1).show();
                return;
            case 2:
                ((Button) view).setEnabled(true);
                Toast.makeText((ForYouActivity) host, description, 1).show();
                return;
            case 3:
                ((VideoFeedCard) payload).followButton.setEnabled(true);
                Toast.makeText((GeneralVideoFeedActivity) host, description, 1).show();
                return;
            case 4:
                ((LiveCheckoutActivity) host).showError(description);
                return;
            default:
                ((Button) view).setEnabled(true);
                Toast.makeText((RadioDiscoveryActivity) host, description, 1).show();
                return;
        }
    }
}
