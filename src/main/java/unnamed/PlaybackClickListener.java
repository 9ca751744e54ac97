/*
 * Handles the offline audio player's control buttons by kind. It acts on the shared Player session
 * and its MediaPlayerWrapper, and keeps the shuffle, repeat and speed settings on the activity.
 * Seeks go through Player so that every attached screen refreshes. Play, pause and the seeks end
 * with updateControls, while the toggles and track changes return early after updating their own
 * button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.SecureEducationAudioPlayerActivity;

/**
 * Offline audio player buttons: 0 back, 1 play or pause, 2 previous and 3 next download, 4 and 5
 * ten seconds back or ahead, 6 shuffle, 7 repeat (off, one, all), 8 speed (0.75× to 2×).
 */
public final class PlaybackClickListener implements View.OnClickListener {
    /**
     * Speeds in cycle order: each tap advances one entry, and the cycle wraps from 2× back to
     * 0.75×.
     */
    public static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public final SecureEducationAudioPlayerActivity activity;
    public final int kind;

    public PlaybackClickListener(SecureEducationAudioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SecureEducationAudioPlayerActivity activity = this.activity;
        // Back is handled before the player check, so it works even when no session exists.
        if (kind == 0) {
            activity.finish();
            return;
        }
        Player player = activity.player;
        if (player == null) {
            return;
        }
        MediaPlayerWrapper wrapper = player.wrapper;
        switch (kind) {
            case 1:
                if (wrapper.isPlaying()) {
                    wrapper.pause();
                } else {
                    // A finished track starts over.
                    if (wrapper.getState() == 4) player.seekTo(0L);
                    wrapper.play();
                }
                break;
            case 2:
                activity.playAdjacentTrack(-1);
                return;
            case 3:
                activity.playAdjacentTrack(1);
                return;
            case 4:
                // Clamped at zero: from 4000 ms, going back lands at 0, not at -6000.
                player.seekTo(Math.max(0L, wrapper.getCurrentPosition() - 10000L));
                break;
            case 5: {
                long duration = Math.max(0L, wrapper.getDuration());
                long target = wrapper.getCurrentPosition() + 10000L;
                // A duration of zero or less means the length is unknown, so the target is not
                // capped. With 55000 ms played of 60000, the seek lands at 60000.
                player.seekTo(duration > 0L ? Math.min(duration, target) : target);
                break;
            }
            case 6:
                activity.shuffle = !activity.shuffle;
                activity.shuffleButton.setAlpha(activity.shuffle ? 1f : 0.55f);
                Toast.makeText(activity, activity.shuffle ? "Shuffle on" : "Shuffle off", Toast.LENGTH_SHORT).show();
                return;
            case 7:
                // Cycles 0, 1, 2, 0. The button reads ↻1 only in mode 1 and is dimmed only in mode
                // 0.
                activity.repeatMode = (activity.repeatMode + 1) % 3;
                wrapper.setRepeatMode(activity.repeatMode);
                activity.repeatButton.setText(activity.repeatMode == 1 ? "↻1" : "↻");
                activity.repeatButton.setAlpha(activity.repeatMode == 0 ? 0.55f : 1f);
                return;
            default: {
                // Starts at index 1, so a stored speed that is not in the list resets to 1×.
                int next = 1;
                for (int i = 0; i < SPEEDS.length; i++) {
                    // Floats are matched within 0.01 rather than with ==. At 1.25, which is index
                    // 2, the next speed is SPEEDS[3], or 1.5.
                    if (Math.abs(SPEEDS[i] - activity.playbackSpeed) < 0.01f) {
                        next = (i + 1) % SPEEDS.length;
                        break;
                    }
                }
                activity.playbackSpeed = SPEEDS[next];
                player.speed = SPEEDS[next];
                wrapper.setPlaybackSpeed(SPEEDS[next]);
                activity.speedButton.setText(activity.playbackSpeed + "×");
                return;
            }
        }
        activity.updateControls();
    }
}
