/*
 * A task that reposts itself on the activity's main handler and does one of three jobs, chosen by
 * the action code. Code 0 updates the current item's progress bar and the activity's seek bar
 * every 500 ms while both a player and a current holder exist. Code 1 refreshes the feed and code
 * 2 refreshes the unread count, each every 60 seconds, while its poll flag is set and the activity
 * is neither finishing nor destroyed.
 */
package unnamed;

import android.widget.ProgressBar;

import tellalin.malipo.activities.EducationVideoFeedActivity;

public final class VideoProgressTask implements Runnable {
    public final int action;
    public final EducationVideoFeedActivity activity;

    public VideoProgressTask(EducationVideoFeedActivity educationVideoFeedActivity, int i4) {
        this.action = i4;
        this.activity = educationVideoFeedActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Updates the playback progress of the current item every half second
                EducationVideoFeedActivity educationVideoFeedActivity = this.activity;
                MediaPlayerWrapper player = educationVideoFeedActivity.player;
                // A missing player or holder returns before reposting, which stops the updates.
                if (player == null) {
                    return;
                }
                EducationVideoHolder videoFeedItemView = educationVideoFeedActivity.currentHolder;
                if (videoFeedItemView == null) {
                    return;
                }
                long position = player.getCurrentPosition();
                long duration = educationVideoFeedActivity.player.getDuration();
                // A zero or negative duration skips the bar update but still reposts the task.
                if (duration > 0) {
                    // Progress uses a 0..1000 scale: position 15000 of duration 60000 gives 15000
                    // × 1000 / 60000 = 250. The min caps it at 1000 if the position passes the
                    // duration.
                    int progress = (int) Math.min(1000L, (position * 1000) / duration);
                    videoFeedItemView.progressBar.setProgress(progress);
                    EducationVideoFeedActivity educationVideoFeedActivity2 = videoFeedItemView.activity;
                    ProgressBar progressBar;
                    // The seek bar is updated only while this holder is still its activity's
                    // current holder.
                    if (educationVideoFeedActivity2.currentHolder == videoFeedItemView && (progressBar = educationVideoFeedActivity2.seekBar) != null) {
                        progressBar.setProgress(progress);
                    }
                }
                educationVideoFeedActivity.mainHandler.postDelayed(this, 500L);
                return;
            case 1:
                EducationVideoFeedActivity educationVideoFeedActivity3 = this.activity;
                // A cleared flag, or an activity that is finishing or destroyed, ends this loop on
                // its next run.
                if (!educationVideoFeedActivity3.feedPollScheduled || educationVideoFeedActivity3.isFinishing() || educationVideoFeedActivity3.isDestroyed()) {
                    return;
                }
                educationVideoFeedActivity3.refreshFeed(false);
                educationVideoFeedActivity3.mainHandler.postDelayed(this, 60000L);
                return;
            default:
                EducationVideoFeedActivity educationVideoFeedActivity4 = this.activity;
                // The unread loop follows the same stop rules as the feed loop, but uses its own
                // flag.
                if (!educationVideoFeedActivity4.unreadPollScheduled || educationVideoFeedActivity4.isFinishing() || educationVideoFeedActivity4.isDestroyed()) {
                    return;
                }
                educationVideoFeedActivity4.refreshUnreadCount();
                educationVideoFeedActivity4.mainHandler.postDelayed(this, 60000L);
                return;
        }
    }
}
