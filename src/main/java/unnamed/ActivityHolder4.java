package unnamed;

import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.activities.ScannerActivity;
import tellalin.malipo.activities.SecureEducationAudioPlayerActivity;
import tellalin.malipo.activities.SecureEducationVideoPlayerActivity;
import tellalin.malipo.activities.SecureTransactionHistoryActivity;
import tellalin.malipo.activities.TtclActivity;

/**
 * Timed screen tasks, by kind: 4 chat refresh, 13 scanner reset, 15 audio progress, 16 video
 * progress, 17 history auto-refresh, 18 video player ticker, 27 reload after a TTCL purchase. The
 * repeating ones post themselves again.
 */
public final class ActivityHolder4 implements Runnable {
    public static final long CHAT_REFRESH_MS = 4000L;
    public static final long PROGRESS_TICK_MS = 500L;
    public static final long HISTORY_REFRESH_MS = 20000L;

    public final Object owner;
    public final int kind;

    public ActivityHolder4(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                PeerChatActivity activity = (PeerChatActivity) this.owner;
                if (activity.isFinishing()) return;
                if (!activity.isRefreshing && !activity.isSending) {
                    activity.loadMessages(false, true);
                }
                activity.mainHandler.removeCallbacks(this);
                activity.mainHandler.postDelayed(this, CHAT_REFRESH_MS);
                return;
            }
            case 13:
                ((ScannerActivity) this.owner).resetRedeemButton();
                return;
            case 15: {
                SecureEducationAudioPlayerActivity activity = (SecureEducationAudioPlayerActivity) this.owner;
                if (activity.player == null || activity.isFinishing()) return;
                MediaPlayerWrapper mp = activity.player.wrapper;
                long duration = Math.max(0L, mp.getDuration());
                long position = Math.max(0L, mp.getPosition());
                activity.elapsedText.setText(SecureEducationAudioPlayerActivity.formatTime(position));
                if (duration > 0L) {
                    activity.seekBar.setProgress((int) Math.min(1000L, position * 1000L / duration));
                }
                activity.updateControls();
                activity.handler.postDelayed(this, PROGRESS_TICK_MS);
                return;
            }
            case 16: {
                SecureEducationVideoPlayerActivity activity = (SecureEducationVideoPlayerActivity) this.owner;
                if (activity.player == null || activity.isFinishing()) return;
                long duration = Math.max(0L, activity.player.getDuration());
                long position = Math.max(0L, activity.player.getPosition());
                activity.currentTimeView.setText(SecureEducationVideoPlayerActivity.formatTime(activity, position));
                activity.durationView.setText(SecureEducationVideoPlayerActivity.formatTime(activity, duration));
                // The thumb is left alone while the user drags it.
                if (!activity.userSeeking && duration > 0L) {
                    activity.seekBar.setProgress((int) Math.min(1000L, position * 1000L / duration));
                }
                activity.playButton.setText(activity.player.isInPlayingState() ? "Ⅱ" : "▶");
                activity.mainHandler.removeCallbacks(this);
                activity.mainHandler.postDelayed(this, PROGRESS_TICK_MS);
                return;
            }
            case 17: {
                SecureTransactionHistoryActivity activity = (SecureTransactionHistoryActivity) this.owner;
                if (!activity.started) return;
                activity.loadHistory(true, false);
                activity.mainHandler.postDelayed(this, HISTORY_REFRESH_MS);
                return;
            }
            case 18:
                // CallbackDispatcher case 10 shows the player's ticker and polls again.
                ApiClient.loadMediaExperience("VIDEO", new CallbackDispatcher(this, 10));
                return;
            default: {
                TtclActivity activity = (TtclActivity) this.owner;
                activity.reloadVouchers();
                activity.loadUser();
            }
        }
    }
}
