/*
 * Handles one tap target of an education card. onClick reads the card's video JSON and does
 * nothing while that is null. Like (kind 2) and follow (reached through default) send an
 * authorized request through CloudRequests with this object as the callback. onSuccess and
 * onFailure therefore tell the two apart by kind. Follow keeps the state it asked for in a field
 * and applies it only when the server answers with success.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.EducationOwnerManageActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;

/**
 * The taps of an education video card: 0 avatar and 1 name open the educator's channel, 2 like,
 * 3 comments, 4 share, 5 donate, 6 save, 7 manage, 8 title (expands it), 9 the card (shows the
 * controls), 10 play, 11 the main action, 12 follow. Like and follow also take the server's answer.
 */
public final class HolderClickListener implements View.OnClickListener, ResponseCallback {
    public final EducationVideoHolder holder;
    public final int kind;
    // The follow state asked for by kind 12.
    public boolean follow;

    public HolderClickListener(EducationVideoHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EducationVideoHolder holder = this.holder;
        EducationVideoFeedActivity activity = holder.activity;
        JSONObject video = holder.videoJson;
        // A card not yet bound to a video has nothing to act on.
        if (video == null) {
            return;
        }
        switch (this.kind) {
            case 0:
            case 1: {
                String ownerUserId = video.optString("ownerUserId");
                // Without an owner id there is no channel to open.
                if (ownerUserId.isEmpty()) return;
                activity.startActivity(new Intent(activity, CreatorChannelActivity.class)
                        .putExtra("ownerUserId", ownerUserId).putExtra("ownerName", video.optString("ownerName")));
                return;
            }
            case 2: {
                // The like goes ahead only when requireSignIn returns true.
                if (!activity.requireSignIn("LIKE", video, null)) return;
                JSONObject payload = CloudRequests.authorizedRequest(activity.getSessionToken(), this);
                // A null payload ends the tap without sending any request.
                if (payload == null) return;
                try {
                    payload.put("pageId", holder.getPageId());
                } catch (Exception e) {
                    // A failed put is reported through onFailure; for kind 2 that only shows the
                    // toast.
                    onFailure("Could not react to this video.");
                    return;
                }
                CloudRequests.call("educationVideoToggleReaction", payload, this);
                return;
            }
            case 3:
                FeedComments.open(activity, activity.session, video, new PinCallback(9, activity, video));
                return;
            case 4:
                activity.shareVideo(video);
                return;
            case 5:
                activity.showDonateDialog(video);
                return;
            case 6:
                holder.onSaveClicked();
                return;
            case 7:
                activity.startActivity(new Intent(activity, EducationOwnerManageActivity.class));
                return;
            case 8:
                // The title shows in full on a tap and folds back on the next.
                holder.titleView.setMaxLines(holder.titleView.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
                return;
            case 9:
                holder.updatePlayIcon();
                holder.scheduleHide();
                return;
            // Play and the main action run the same steps: the primary action, then the icon
            // refresh, then the hide timer.
            case 10:
            case 11:
                holder.onPrimaryClicked();
                holder.updatePlayIcon();
                holder.scheduleHide();
                return;
            // Kind 12, and any kind not listed above, reaches this follow branch.
            default: {
                String creatorId = video.optString("ownerUserId");
                if (creatorId.isEmpty() || !activity.requireSignIn("FOLLOW", video, null)) return;
                // The requested state is the opposite of the one shown, and it is kept in the
                // field for onSuccess. For example, following false asks for follow true.
                this.follow = !holder.following;
                // The button stays disabled until onSuccess or onFailure enables it again.
                holder.followButton.setEnabled(false);
                JSONObject payload = CloudRequests.authorizedRequest(activity.getSessionToken(), this);
                if (payload == null) return;
                try {
                    payload.put("creatorUserId", creatorId);
                    payload.put("follow", this.follow);
                } catch (Exception e) {
                    onFailure("Could not update educator follow.");
                    return;
                }
                CloudRequests.call("educationFollowCreator", payload, this);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        EducationVideoHolder holder = this.holder;
        JSONObject data = response.optJSONObject("data");
        if (this.kind == 2) {
            // With no data, the like simply flips locally. With data, the server's "liked" wins
            // and the flip is used only when the key is missing. For example, liked false with
            // data {"liked":true,"likeCount":8} gives liked true and a count of 8.
            holder.liked = data == null ? !holder.liked : data.optBoolean("liked", !holder.liked);
            holder.likeCount = data == null ? holder.likeCount : data.optLong("likeCount", holder.likeCount);
            holder.updateCounts();
            return;
        }
        // Every kind other than 2 lands here, so only follow results change following.
        holder.following = this.follow;
        holder.updateFollowButton();
        holder.followButton.setEnabled(true);
    }

    @Override
    public final void onFailure(String message) {
        // Only follow disabled its button, so only follow re-enables it; both kinds show the
        // message.
        if (this.kind != 2) {
            this.holder.followButton.setEnabled(true);
        }
        Toast.makeText(this.holder.activity, message, Toast.LENGTH_SHORT).show();
    }
}
