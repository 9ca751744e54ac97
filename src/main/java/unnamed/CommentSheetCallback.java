package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Kind 12: the comment sheet of one feed video. When the sheet learns the video's comment count,
 * the video's JSON and, if it is still the active one, its card show the new count.
 */
public final class CommentSheetCallback {
    public final int kind;
    public final GeneralVideoFeedActivity activity;
    public final JSONObject video;

    public CommentSheetCallback(int kind, GeneralVideoFeedActivity activity, JSONObject video) {
        this.kind = kind;
        this.activity = activity;
        this.video = video;
    }

    public final void onCommentCountChanged(long count) {
        try {
            this.video.put("commentCount", count);
        } catch (Exception ignored) {
        }
        VideoFeedCard card = this.activity.activeVideo;
        if (card != null && card.feedItem != null && this.video.optString("pageId").equals(card.getPageId())) {
            card.commentCount = count;
            card.updateActionButtons();
        }
    }
}
