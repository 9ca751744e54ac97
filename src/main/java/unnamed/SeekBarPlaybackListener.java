/*
 * Seek bar listener shared by two feed activities, their per-item views and two secure players.
 * mode selects the target type to cast to, so target must match mode or a ClassCastException
 * follows. Starting a drag cancels pending handler callbacks or sets a flag. Releasing converts
 * the bar's progress to a playback position, seeks the player and, in most modes, reschedules
 * hiding. Progress changes during the drag are ignored in every mode. Feed-level modes act on the
 * activity's current item, and item-level modes seek only when their item is the current one.
 */
package unnamed;

import android.widget.SeekBar;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.SecureEducationAudioPlayerActivity;
import tellalin.malipo.activities.SecureEducationVideoPlayerActivity;

public final class SeekBarPlaybackListener implements SeekBar.OnSeekBarChangeListener {

    // 0 = EducationVideoFeedActivity,
    // 1 = EducationVideoHolder,
    // 2 = GeneralVideoFeedActivity,
    // 3 = VideoFeedCard,
    // 4 = SecureEducationAudioPlayerActivity,
    // any other value = SecureEducationVideoPlayerActivity

    public final int mode;

    /**
     * Activity, holder or card matching mode; it is cast on every touch callback.
     */
    public final Object target;

    public SeekBarPlaybackListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onEducationFeedProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onFeedItemProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onGeneralFeedProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onFeedCardProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onAudioPlayerProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onVideoPlayerProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Every mode, listed or not, returns without action, so intermediate drag positions never
        // seek the player.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                // With no current holder nothing happens; otherwise the holder's resetRunnable is
                // removed from mainHandler before its play icon is refreshed.
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
                EducationVideoHolder holder = activity.currentHolder;
                if (holder != null) {
                    activity.mainHandler.removeCallbacks(holder.resetRunnable);
                    activity.currentHolder.updatePlayIcon();
                }
                break;
            }
            case 1: {
                // Item-level mode acts on this holder even when it is not the activity's current
                // one.
                EducationVideoHolder holder = (EducationVideoHolder) target;
                holder.activity.mainHandler.removeCallbacks(holder.resetRunnable);
                holder.updatePlayIcon();
                break;
            }
            case 2: {
                // Same as mode 0 for the general feed, using activeVideo and its hideControlsTask.
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
                VideoFeedCard card = activity.activeVideo;
                if (card != null) {
                    activity.mainHandler.removeCallbacks(card.hideControlsTask);
                    activity.activeVideo.updatePlayButton();
                }
                break;
            }
            case 3: {
                VideoFeedCard card = (VideoFeedCard) target;
                card.activity.mainHandler.removeCallbacks(card.hideControlsTask);
                card.updatePlayButton();
                break;
            }
            case 4: {
                ((SecureEducationAudioPlayerActivity) target).autoPlay = true;
                break;
            }
            default: {
                SecureEducationVideoPlayerActivity activity = (SecureEducationVideoPlayerActivity) target;
                // userSeeking stays true until onStopTrackingTouch resets it, and
                // hideControlsRunnable is removed so it does not run while the thumb is held.
                activity.userSeeking = true;
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable);
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
                if (activity.player != null && activity.currentHolder != null) {
                    LiveController current = activity.player;
                    if (current.getDuration() > 0) {
                        // Progress is treated as thousandths of the duration: duration 120000 and
                        // progress 250 give 120000 * 250 / 1000 = 30000. The long cast keeps the
                        // product in long arithmetic, and the duration check avoids seeking when
                        // the player reports no positive length.
                        long position = (current.getDuration() * (long) seekBar.getProgress()) / 1000;
                        LiveController seeker = activity.player;
                        seeker.seekWithCommand(5, position);
                    }
                }
                // scheduleHide runs whether or not a seek happened, as long as a current holder
                // exists.
                if (activity.currentHolder != null) {
                    activity.currentHolder.scheduleHide();
                    break;
                }
                break;
            }
            case 1: {
                EducationVideoHolder holder = (EducationVideoHolder) target;
                EducationVideoFeedActivity feedActivity = holder.activity;
                // The seek is skipped when the player is gone or another holder is current, but
                // this holder still schedules its hide.
                if (feedActivity.player != null && feedActivity.currentHolder == holder) {
                    LiveController current = feedActivity.player;
                    if (current.getDuration() > 0) {
                        long position = (current.getDuration() * (long) seekBar.getProgress()) / 1000;
                        LiveController seeker = feedActivity.player;
                        seeker.seekWithCommand(5, position);
                    }
                }
                holder.scheduleHide();
                break;
            }
            case 2: {
                // Mode 2 mirrors mode 0, with activeVideo in place of currentHolder.
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
                if (activity.player != null && activity.activeVideo != null) {
                    LiveController current = activity.player;
                    if (current.getDuration() > 0) {
                        long position = (current.getDuration() * (long) seekBar.getProgress()) / 1000;
                        LiveController seeker = activity.player;
                        seeker.seekWithCommand(5, position);
                    }
                }
                if (activity.activeVideo != null) {
                    activity.activeVideo.scheduleHide();
                    break;
                }
                break;
            }
            case 3: {
                VideoFeedCard card = (VideoFeedCard) target;
                GeneralVideoFeedActivity activity = card.activity;
                // Seeks only for the card that is the activity's activeVideo; card.scheduleHide
                // runs in both cases.
                if (activity.player != null && activity.activeVideo == card) {
                    LiveController current = activity.player;
                    if (current.getDuration() > 0) {
                        long position = (current.getDuration() * (long) seekBar.getProgress()) / 1000;
                        LiveController seeker = activity.player;
                        seeker.seekWithCommand(5, position);
                    }
                }
                card.scheduleHide();
                break;
            }
            case 4: {
                SecureEducationAudioPlayerActivity activity = (SecureEducationAudioPlayerActivity) target;
                // autoPlay is cleared first; the duration comes from player.engine, and the seek
                // goes through player.seekTo instead of seekWithCommand.
                activity.autoPlay = false;
                if (activity.player != null) {
                    LiveController engine = activity.player.engine;
                    if (engine.getDuration() > 0) {
                        activity.player.seekTo((engine.getDuration() * (long) seekBar.getProgress()) / 1000);
                        break;
                    }
                }
                break;
            }
            default: {
                SecureEducationVideoPlayerActivity activity = (SecureEducationVideoPlayerActivity) target;
                // userSeeking is cleared before the seek, ending the state set in
                // onStartTrackingTouch; scheduleHide then runs whether or not a player exists.
                activity.userSeeking = false;
                if (activity.player != null) {
                    LiveController current = activity.player;
                    if (current.getDuration() > 0) {
                        long position = (current.getDuration() * (long) seekBar.getProgress()) / 1000;
                        LiveController seeker = activity.player;
                        seeker.seekWithCommand(5, position);
                    }
                }
                activity.scheduleHide();
                break;
            }
        }
    }
}
