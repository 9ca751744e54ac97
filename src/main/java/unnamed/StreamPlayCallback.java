/*
 * Plays a general-feed video once its stream address resolves, provided the activity is not
 * finishing and the card is still the feed's active video for the same page. onReady creates the
 * shared player if needed, binds it to the card, sets a looping media item and starts playback.
 * onUnavailable instead hides the card's loading indicator and refreshes its state.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Plays a general-feed video once its stream address arrives, unless the user has scrolled to
 * another card meanwhile.
 */
public final class StreamPlayCallback implements StreamCallback {
    public final GeneralVideoFeedActivity activity;
    public final VideoFeedCard card;
    public final String pageId;

    public StreamPlayCallback(GeneralVideoFeedActivity activity, VideoFeedCard card, String pageId) {
        this.activity = activity;
        this.card = card;
        this.pageId = pageId;
    }

    public final boolean isCurrent() {
        // The pageId check catches a recycled card: activeVideo may still be this card while its
        // feedItem now belongs to another page, and the stale address must not play there.
        return activity.activeVideo == card && card.feedItem != null && pageId.equals(card.feedItem.optString("pageId"));
    }

    @Override
    public final void onReady(Uri uri) {
        if (activity.isFinishing() || !isCurrent()) return;
        activity.ensurePlayer();
        activity.pendingAutoplayPageId = pageId;
        card.preparePlayer(activity.player);
        activity.player.setMediaItem(v33.a(uri));
        activity.player.setRepeatMode(1);
        activity.player.prepare();
        activity.player.play();
        card.hiddenLabel.setVisibility(View.GONE);
    }

    @Override
    public final void onUnavailable() {
        if (activity.isFinishing() || !isCurrent()) return;
        card.hideLoadingIndicator();
        card.refreshState();
    }
}
