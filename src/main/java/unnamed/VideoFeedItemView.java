/*
 * Response callback for one video feed entry that acts in one of two kinds, fixed by which
 * constructor is used. Kind 0 reads the creator's image and verified flag, stores them in the
 * activity's pageViewCounts and pageLikeStates maps under videoId, and updates the holder's avatar
 * and badge; on error it stores an empty image and false. Kind 1 reads the following flag, stores
 * it on the holder, adds the id to followedCreatorIds when true, and refreshes the follow button.
 * Both kinds change the holder only if its videoJson's ownerUserId still equals videoId, so a
 * holder now showing another owner is left alone.
 */
package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;

public final class VideoFeedItemView implements ResponseCallback {

    public final int kind;

    public final EducationVideoFeedActivity activity;

    /**
     * Kind 0 constructor, taking videoId before the holder.
     */
    public VideoFeedItemView(EducationVideoFeedActivity activity, String videoId, EducationVideoHolder holder) {
        this.kind = 0;
        this.activity = activity;
        this.videoId = videoId;
        this.holder = holder;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        switch (this.kind) {
            case 0:
                JSONObject data = response.optJSONObject("data");
                // A missing data or creator object yields an empty image and verified false
                // instead of an exception.
                JSONObject creator = data == null ? null : data.optJSONObject("creator");
                String image = creator == null ? "" : creator.optString("image");
                boolean verified = creator != null && creator.optBoolean("verified", false);
                EducationVideoFeedActivity feedActivity = this.activity;
                // The maps are filled before the holder check, so the values are kept even when
                // the holder no longer matches.
                feedActivity.pageViewCounts.put(this.videoId, image);
                feedActivity.pageLikeStates.put(this.videoId, Boolean.valueOf(verified));
                EducationVideoHolder itemHolder = this.holder;
                JSONObject videoJson = itemHolder.videoJson;
                if (videoJson != null && this.videoId.equals(videoJson.optString("ownerUserId"))) {
                    itemHolder.loadAvatar(image);
                    EducationVideoFeedActivity.setVerifiedBadge(itemHolder.activity, itemHolder.educatorNameView, verified);
                    return;
                }
                return;
            default:
                EducationVideoHolder followHolder = this.holder;
                JSONObject ownerJson = followHolder.videoJson;
                String ownerId = this.videoId;
                if (ownerJson != null && ownerId.equals(ownerJson.optString("ownerUserId"))) {
                    JSONObject followData = response.optJSONObject("data");
                    boolean following = followData != null && followData.optBoolean("following", false);
                    followHolder.following = following;
                    // Only true adds the id; false never removes one from followedCreatorIds.
                    if (following) {
                        this.activity.followedCreatorIds.add(ownerId);
                    }
                    // The button is refreshed whether or not following is true.
                    followHolder.updateFollowButton();
                    return;
                }
                return;
        }
    }

    private final void ignore(String message) {
    }

    @Override
    public final void onError(String message) {
        switch (this.kind) {
            case 0:
                this.activity.pageViewCounts.put(this.videoId, "");
                this.activity.pageLikeStates.put(this.videoId, Boolean.FALSE);
                return;
            // Kind 1 ignores errors and leaves the holder and the activity unchanged.
            default:
                return;
        }
    }

    /**
     * Compared against the holder's ownerUserId and used as the key in the activity's maps and
     * follow set.
     */
    public final String videoId;

    /**
     * Kind 1 constructor; it differs from kind 0 only in taking the holder before videoId.
     */
    public VideoFeedItemView(EducationVideoFeedActivity activity, EducationVideoHolder holder, String videoId) {
        this.kind = 1;
        this.activity = activity;
        this.videoId = videoId;
        this.holder = holder;
    }

    public final EducationVideoHolder holder;
}
