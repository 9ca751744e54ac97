package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;

/**
 * Answer to a like toggle on the education feed: the card shows the server's like state and
 * count. The holder is the card the like was tapped on (an EducationVideoHolder).
 */
public final class ReactionCallback implements ResponseCallback {
    public final EducationVideoFeedActivity activity;
    public final Object holder;
    public final int kind;

    public ReactionCallback(EducationVideoFeedActivity activity, Object holder, int kind) {
        this.activity = activity;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        EducationVideoHolder card = (EducationVideoHolder) holder;
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return;
        }
        card.liked = data.optBoolean("liked", !card.liked);
        card.likeCount = Math.max(0L, data.optLong("likeCount", card.likeCount + (card.liked ? 1 : -1)));
        JSONObject video = card.videoJson;
        if (video != null) {
            try {
                video.put("liked", card.liked);
                video.put("likeCount", card.likeCount);
            } catch (Exception ignored) {
            }
        }
        card.updateCounts();
    }

    @Override
    public final void onFailure(String message) {
        Toast.makeText(activity, message == null || message.isEmpty() ? "Could not react to this video." : message,
                Toast.LENGTH_SHORT).show();
    }
}
