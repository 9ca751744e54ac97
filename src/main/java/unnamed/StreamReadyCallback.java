/*
 * Starts an education-feed video once its stream address arrives, but only while the activity is
 * alive and the holder is still currentHolder showing the same page. onReady initialises the
 * player, attaches it to the holder, sets a repeating media item and plays it. onUnavailable hides
 * the loading indicator and refreshes the holder.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import tellalin.malipo.activities.EducationVideoFeedActivity;

/**
 * Plays an educational video once its stream address arrives, unless another video became the
 * current one meanwhile.
 */
public final class StreamReadyCallback implements StreamCallback {
    public final EducationVideoFeedActivity activity;
    public final EducationVideoHolder holder;
    public final String pageId;

    public StreamReadyCallback(EducationVideoFeedActivity activity, EducationVideoHolder holder, String pageId) {
        this.activity = activity;
        this.holder = holder;
        this.pageId = pageId;
    }

    @Override
    public final void onReady(Uri uri) {
        if (activity.isFinishing() || activity.currentHolder != holder || !pageId.equals(holder.getPageId())) return;
        activity.initPlayer();
        activity.pendingPageId = pageId;
        holder.attachPlayer(activity.player);
        activity.player.setMediaItem(MediaEntry.fromUri(uri));
        activity.player.setRepeatMode(1);
        activity.player.prepare();
        activity.player.play();
        holder.hiddenView.setVisibility(View.GONE);
    }

    @Override
    public final void onUnavailable() {
        // Unlike onReady, this path has no page check, so a failure still clears the loading state
        // when the current holder has moved on to another page.
        if (activity.isFinishing() || activity.currentHolder != holder) return;
        activity.hideLoading();
        holder.refresh();
    }
}
