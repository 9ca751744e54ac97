package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Creator details for a feed card. Built with the owner id first, it takes the creator's channel
 * (photo and verified badge) and caches it on the feed; built with the holder first, it takes the
 * follow relationship and updates the follow button.
 */
public final class CreatorCallback implements ResponseCallback {
    public final Object activity;
    public final Object holder;
    public final String creatorId;
    public final boolean relationship;

    public CreatorCallback(Object activity, String ownerId, Object holder) {
        this.activity = activity;
        this.holder = holder;
        this.creatorId = ownerId;
        this.relationship = false;
    }

    public CreatorCallback(Object activity, Object holder, String creatorId) {
        this.activity = activity;
        this.holder = holder;
        this.creatorId = creatorId;
        this.relationship = true;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) return;
        if (this.relationship) {
            boolean following = data.optBoolean("following", false);
            if (this.holder instanceof VideoFeedCard) {
                VideoFeedCard card = (VideoFeedCard) this.holder;
                card.isFollowing = following;
                card.updateFollowButton();
            } else {
                EducationVideoHolder holder = (EducationVideoHolder) this.holder;
                holder.following = following;
                holder.updateFollowButton();
            }
            return;
        }
        JSONObject creator = data.optJSONObject("creator");
        if (creator == null) creator = data;
        String photoUrl = creator.optString("photoUrl", creator.optString("image", ""));
        boolean verified = creator.optBoolean("verified", false);
        if (this.holder instanceof VideoFeedCard) {
            GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) this.activity;
            VideoFeedCard card = (VideoFeedCard) this.holder;
            activity.creatorAvatarUrls.put(this.creatorId, photoUrl);
            activity.verifiedCreators.put(this.creatorId, verified);
            card.loadAvatar(photoUrl);
            GeneralVideoFeedActivity.setVerifiedBadge(activity, card.creatorName, verified);
            return;
        }
        EducationVideoFeedActivity activity = (EducationVideoFeedActivity) this.activity;
        EducationVideoHolder holder = (EducationVideoHolder) this.holder;
        activity.pageViewCounts.put(this.creatorId, photoUrl);
        activity.pageLikeStates.put(this.creatorId, verified);
        holder.loadAvatar(photoUrl);
        EducationVideoFeedActivity.setVerifiedBadge(activity, holder.educatorNameView, verified);
    }

    @Override
    public final void onFailure(String message) {
        // The card keeps its initial and its current follow state.
    }
}
