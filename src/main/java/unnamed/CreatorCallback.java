package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Creator details for a general feed card. Built with the owner id first, it takes the creator's
 * channel (photo and verified badge) and caches it on the feed; built with the holder first, it takes the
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
            VideoFeedCard card = (VideoFeedCard) this.holder;
            card.isFollowing = data.optBoolean("following", false);
            card.updateFollowButton();
            return;
        }
        JSONObject creator = data.optJSONObject("creator");
        if (creator == null) creator = data;
        String photoUrl = creator.optString("photoUrl", creator.optString("image", ""));
        boolean verified = creator.optBoolean("verified", false);
        GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) this.activity;
        VideoFeedCard card = (VideoFeedCard) this.holder;
        activity.creatorAvatarUrls.put(this.creatorId, photoUrl);
        activity.verifiedCreators.put(this.creatorId, verified);
        card.loadAvatar(photoUrl);
        GeneralVideoFeedActivity.setVerifiedBadge(activity, card.creatorName, verified);
    }

    @Override
    public final void onFailure(String message) {
        // The card keeps its initial and its current follow state.
    }
}
