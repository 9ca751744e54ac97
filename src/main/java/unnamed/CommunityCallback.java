package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Counts of a feed video: kind 0 applies the community answer (likes, comments, shares, tips and
 * the viewer's own like) to its card; kind 1 applies the answer of a like toggle.
 */
public final class CommunityCallback implements ResponseCallback {
    public final Object activity;
    public final Object holder;
    public final int kind;

    public CommunityCallback(Object activity, Object holder, int kind) {
        this.activity = activity;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) return;
        if (this.holder instanceof VideoFeedCard) {
            VideoFeedCard card = (VideoFeedCard) this.holder;
            card.isLiked = data.optBoolean("liked", card.isLiked);
            card.likeCount = data.optLong("likeCount", card.likeCount);
            card.commentCount = data.optLong("commentCount", card.commentCount);
            card.shareCount = data.optLong("shareCount", card.shareCount);
            card.tipCount = data.optLong("tipCount", card.tipCount);
            card.updateActionButtons();
            return;
        }
        EducationVideoHolder holder = (EducationVideoHolder) this.holder;
        holder.liked = data.optBoolean("liked", holder.liked);
        holder.likeCount = data.optLong("likeCount", holder.likeCount);
        holder.commentCount = data.optLong("commentCount", holder.commentCount);
        holder.shareCount = data.optLong("shareCount", holder.shareCount);
        holder.donateCount = data.optLong("tipCount", holder.donateCount);
        holder.updateCounts();
    }

    @Override
    public final void onFailure(String message) {
        // A missing community answer leaves the counts as they are; a failed like is reported.
        if (this.kind == 1 && this.activity instanceof GeneralVideoFeedActivity) {
            Toast.makeText((GeneralVideoFeedActivity) this.activity, message, Toast.LENGTH_SHORT).show();
        } else if (this.kind == 1 && this.activity instanceof EducationVideoFeedActivity) {
            Toast.makeText((EducationVideoFeedActivity) this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
