/*
 * Handles clicks on a community entry in CommunitiesActivity, with mode choosing between two
 * actions. Mode 0 toggles membership by calling the communityJoin cloud function with the wallet
 * session token, the community id and the opposite of the current joined flag, and results go to a
 * CommunitiesCallback. Any other mode opens the community only when it is joined, showing an
 * interstitial ad before running TaggedRunnable 22; otherwise a long toast asks the user to join
 * first.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.CommunitiesActivity;

public final class CommunityJoinClickListener implements View.OnClickListener {
    public final int mode;
    public final CommunitiesActivity activity;
    public final JSONObject community;

    public CommunityJoinClickListener(final CommunitiesActivity activity, final JSONObject community, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.community = community;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                // optBoolean yields false when "joined" is absent, so a community without the key
                // counts as not joined.
                if (!this.community.optBoolean("joined")) {
                    Toast.makeText(this.activity, "Join the community first.", 1).show();
                    return;
                }
                AdManager.showInterstitial(this.activity, new TaggedRunnable(22, this.activity, this.community));
                break;
            }
            case 0: {
                // The request asks for the opposite state: a joined community sends join=false.
                final boolean b = !this.community.optBoolean("joined");
                final String string = this.activity.session.getString("walletSessionToken");
                String s;
                // A missing token becomes an empty string, so buildSessionRequest always receives
                // a non-null token.
                if (string == null) {
                    s = "";
                }
                else {
                    s = string;
                }
                final String optString = this.community.optString("communityId");
                final CommunitiesCallback communitiesCallback = new CommunitiesCallback(this.activity, 1);
                final JSONObject sessionRequest = CloudRequests.buildSessionRequest(s, communitiesCallback);
                // Nothing is sent when buildSessionRequest returns null.
                if (sessionRequest == null) {
                    break;
                }
                try {
                    sessionRequest.put("communityId", optString);
                    sessionRequest.put("join", b);
                }
                catch (JSONException ex) {
                    communitiesCallback.onFailure("Could not update community membership.");
                    break;
                }
                CloudRequests.invokeFunction("communityJoin", sessionRequest, communitiesCallback);
                break;
            }
        }
    }
}
