/*
 * Runs one deferred UI step for several screens, chosen by kind. The target is cast to the type
 * that kind expects, often a callback whose host or activity field leads to the screen. Most kinds
 * hand off to a screen method; kinds 13 and 25 act on views directly, and kind 17 builds and
 * starts an endless banner animation. Kinds not listed return without any effect.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MarketplaceSellerStoreActivity;
import tellalin.malipo.activities.PeerChatActivity;

public final class DelayedRefresh implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRefresh(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6: {
                // A creator was unfollowed while the FOLLOWING view shows: the view drops its posts.
                ((GeneralVideoFeedActivity) ((FollowToggleCallback) this.target).host).applyFilters();
                return;
            }
            case 7: {
                // After a feed load the list has settled: the centred video starts.
                ((FeedCallback) this.target).activity.updateCenteredVideo();
                return;
            }
            case 8: {
                // The optimization failed: the original clip is uploaded instead.
                GeneralVideoUploadActivity activity = ((ActivityRef) this.target).activity;
                activity.abortOptimization("This phone could not optimize the clip. Uploading original video securely…");
                return;
            }
            case 13: {
                LiveVideosActivity activity = (LiveVideosActivity) this.target;
                // The spinner may be absent, so it is hidden only when it is set.
                if (activity.loadingSpinner != null) {
                    activity.loadingSpinner.setVisibility(View.GONE);
                }
                return;
            }
            case 14: {
                LiveVideosActivity activity = (LiveVideosActivity) ((ActivityResponseHandler) this.target).host;
                // Without an adapter yet, the playback step is skipped.
                if (activity.adapter != null) {
                    activity.adapter.playVisibleVideo();
                }
                return;
            }
            case 16: {
                // The payment went through: the live feed opens.
                ((LiveFeedOverlay) ((ResponseDispatcher) this.target).target).openLiveFeed();
                return;
            }
            case 17: {
                // Runs the banner ticker across the overlay, one pass per speedSeconds, repeated.
                LiveFeedOverlay host = ((LiveEventHandler) this.target).host;
                TextView banner = host.bannerText;
                // The travel distance is the wider of the container and the banner. For example,
                // with a 1080 px container and a 1500 px banner, the width is 1500 and the banner
                // moves from 1500 to -1500.
                float width = Math.max(host.container.getWidth(), banner.getWidth());
                // Only the exact text RTL reverses the two ends; any other value, including null,
                // keeps the right-to-left run.
                boolean rtl = "RTL".equals(host.layoutDirection);
                ObjectAnimator ticker = ObjectAnimator.ofFloat(banner, "translationX",
                        rtl ? -width : width, rtl ? width : -width);
                // Seconds are turned into milliseconds, so a speed of 12 gives a 12000 ms pass.
                ticker.setDuration(host.tickerSpeedSeconds * 1000L);
                ticker.setInterpolator(new LinearInterpolator());
                ticker.setRepeatCount(ValueAnimator.INFINITE);
                ticker.start();
                return;
            }
            case 19: {
                ((MarketplaceSellerStoreActivity) this.target).renderNextPage();
                return;
            }
            case 25: {
                // The newest message is at the bottom.
                PeerChatActivity activity = (PeerChatActivity) this.target;
                // An empty list is left alone, because the target position count - 1 would be -1.
                int count = activity.messageAdapter.messages.size();
                if (count > 0) {
                    activity.messageList.scrollToPosition(count - 1);
                }
                return;
            }
            default:
                return;
        }
    }
}
