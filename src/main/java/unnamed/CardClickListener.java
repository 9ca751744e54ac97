/*
 * Dispatches taps on a VideoFeedCard to GeneralVideoFeedActivity by action index, reading the
 * card's feed item on each tap. Channel, like, follow, download and playback actions work from the
 * card itself. Comments, share, donate and edit need the item and do nothing when it is null. Edit
 * passes the item's fields as extras to GeneralVideoEditActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoEditActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Taps on a feed card: 0, 1 and 8 open the creator's channel, 2 like, 3 comments, 4 share,
 * 5 donate, 6 and 11 save or buy, 7 edit own video, 9 and 10 play or pause, 12 follow.
 */
public final class CardClickListener implements View.OnClickListener {
    public final VideoFeedCard card;
    public final int action;

    public CardClickListener(VideoFeedCard card, int action) {
        this.card = card;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        VideoFeedCard card = this.card;
        GeneralVideoFeedActivity activity = card.activity;
        // Read at tap time, so a card bound to a new item acts on the current one.
        JSONObject item = card.feedItem;
        switch (this.action) {
            case 0:
            case 1:
            case 8:
                GeneralVideoFeedActivity.openCreatorChannel(activity, card);
                return;
            case 2:
                activity.toggleLike(card);
                return;
            case 3:
                if (item != null) activity.showCommentsSheet(item);
                return;
            case 4:
                if (item != null) activity.shareExternalLink(item);
                return;
            case 5:
                if (item != null) activity.showDonationDialog(item);
                return;
            case 6:
            case 11:
                card.startDownload();
                return;
            case 7: {
                if (item == null) return;
                // A missing or negative price becomes 0, e.g. -50 is sent as 0.
                long price = Math.max(0L, item.optLong("price", 0L));
                activity.startActivity(new Intent(activity, GeneralVideoEditActivity.class)
                        .putExtra("pageId", card.getPageId())
                        .putExtra("title", item.optString("title"))
                        .putExtra("description", item.optString("description"))
                        .putExtra("hashtags", item.optString("hashtags"))
                        .putExtra("price", price)
                        .putExtra("free", GeneralVideoFeedActivity.isFreeVideo(item)));
                return;
            }
            case 12:
                activity.toggleCreatorFollow(card);
                return;
            // Any action not listed above, including 9 and 10, plays the video when the card
            // allows it and then schedules the card's hide.
            default:
                card.playIfEligible();
                card.scheduleHide();
        }
    }
}
