// Stand-in for ExoPlayer's player, under a renamed name. It decodes nothing: it keeps the
// playlist, the prepared and playing state, the position, the volume and the repeat mode, and
// tells its listeners of each change.
package unnamed;

import android.util.Pair;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class MediaPlayerWrapper extends pa9 implements PlaybackController, LiveController, aq3, BaseSet {
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    /** The player's listeners; each gets every change. */
    public static final class Listeners extends CopyOnWriteArraySet<PlaybackEventListener> {
        public void a(PlaybackEventListener listener) {
            add(listener);
        }

        /** Tells each listener of an event by its code, with what it carries. */
        public void sendEvent(int event, Object payload) {
            for (PlaybackEventListener listener : this) {
                listener.onEvent(event, payload);
            }
        }
    }

    public final Listeners listeners;
    public final Looper looper;
    public final Handler handler;
    public final ArrayList<Object> playlist = new ArrayList<>();
    public int currentIndex;
    public long positionMs;
    public int playbackState = STATE_IDLE;
    public boolean playWhenReady;
    public float volume = 1.0f;
    public float speed = 1.0f;
    public int repeatMode;
    public boolean released;
    public Object audioAttributes;
    public boolean handleAudioFocus;
    public final Runnable becomeReady = this::onReady;
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
    public final DispatchHandler dispatchHandler = new DispatchHandler();
    // Results and stream details that ExoPlayer's internals hand back; nothing reads them here.
    public Object pendingResult;
    public Object resultState;
    public Object streamInfo;

    public MediaPlayerWrapper(Looper looper) {
        this(new Listeners(), looper);
    }

    private MediaPlayerWrapper(Listeners listeners, Looper looper) {
        super(listeners);
        this.listeners = listeners;
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    /** Like ExoPlayer, the player may only be used on the thread of its looper. */
    public void verifyThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /** Nothing is decoded, so each item stands for its own source. */
    public ArrayList createMediaSources(List items) {
        return new ArrayList<Object>(items);
    }

    /**
     * Replaces the playlist. With resetPosition, or an index of -1, playback starts at the first
     * item's beginning; otherwise at startIndex and startPositionMs (unset means 0).
     */
    public void setMediaSourcesInternal(List sources, int startIndex, long startPositionMs, boolean resetPosition) {
        playlist.clear();
        playlist.addAll(sources);
        if (resetPosition || startIndex == -1) {
            currentIndex = 0;
            positionMs = 0L;
        } else {
            // An index past the end is clamped to the last item, where ExoPlayer throws
            // IllegalSeekPositionException: startIndex 5 on three items gives index 2. No listener
            // hears of the new timeline.
            currentIndex = Math.max(0, Math.min(startIndex, Math.max(0, playlist.size() - 1)));
            positionMs = startPositionMs == TIME_UNSET ? 0L : Math.max(0L, startPositionMs);
        }
        if (playbackState != STATE_IDLE) {
            rebuffer();
        }
    }

    public void setMediaItem(Object mediaItem) {
        setMediaSourcesInternal(createMediaSources(Collections.singletonList(mediaItem)), -1, TIME_UNSET, true);
    }

    public void setAudioAttributes(Object audioAttributes, boolean handleAudioFocus) {
        // The values are only stored, and no audio focus is requested, unlike ExoPlayer.
        this.audioAttributes = audioAttributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    public void prepare() {
        if (released || playbackState != STATE_IDLE) {
            return;
        }
        rebuffer();
    }

    // An empty playlist ends at once; otherwise the player buffers and is ready on the next loop.
    public void rebuffer() {
        handler.removeCallbacks(becomeReady);
        if (playlist.isEmpty()) {
            setPlaybackState(STATE_ENDED);
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        handler.post(becomeReady);
    }

    public void onReady() {
        if (!released && playbackState == STATE_BUFFERING) {
            setPlaybackState(STATE_READY);
        }
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        // Listeners hear only a change in isPlaying. ExoPlayer also reports the playWhenReady
        // change itself.
        notifyPlaying(wasPlaying);
    }

    /** Stops playback and returns to the idle state; the playlist is kept. */
    public void stopPlayback() {
        handler.removeCallbacks(becomeReady);
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void stop() {
        stopPlayback();
    }

    public void release() {
        if (released) {
            return;
        }
        stopPlayback();
        released = true;
        listeners.clear();
    }

    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public boolean isInPlayingState() {
        return isPlaying();
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getState() {
        return playbackState;
    }

    public long getCurrentPosition() {
        // The position changes only by a seek or a new playlist. It does not advance during
        // playback as ExoPlayer's does.
        return positionMs;
    }

    public int getPosition() {
        return (int) positionMs;
    }

    /** Nothing is decoded, so the duration is never known. */
    @Override
    public long getDuration() {
        return TIME_UNSET;
    }

    /** An unset position seeks to the item's start. Seeking an ended player buffers again. */
    public void seekTo(int mediaItemIndex, long positionMs) {
        // A negative index just returns here, where ExoPlayer throws IllegalArgumentException. No
        // listener is told of a position discontinuity.
        if (mediaItemIndex < 0 || (!playlist.isEmpty() && mediaItemIndex >= playlist.size())) {
            return;
        }
        currentIndex = mediaItemIndex;
        this.positionMs = positionMs == TIME_UNSET ? 0L : Math.max(0L, positionMs);
        if (playbackState == STATE_ENDED) {
            rebuffer();
        }
    }

    public void seekToPosition(int command, long positionMs) {
        seekTo(currentIndex, positionMs);
    }

    @Override
    public void seekWithCommand(int command, long positionMs) {
        seekToPosition(command, positionMs);
    }

    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        for (PlaybackEventListener listener : listeners) {
            listener.onModeChanged(repeatMode);
        }
    }

    public void setVolume(float volume) {
        float clamped = Math.max(0.0f, Math.min(1.0f, volume));
        if (this.volume == clamped) {
            return;
        }
        this.volume = clamped;
        for (PlaybackEventListener listener : listeners) {
            listener.onLevelChanged(Math.round(clamped * 100), clamped == 0.0f);
        }
    }

    public void setPlaybackSpeed(float speed) {
        // The speed is stored without ExoPlayer's check that it is above zero, and no listener is
        // told.
        this.speed = speed;
    }

    public void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        boolean wasPlaying = isPlaying();
        playbackState = state;
        for (PlaybackEventListener listener : listeners) {
            listener.onStateChanged(state);
        }
        notifyPlaying(wasPlaying);
    }

    public void notifyPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing == wasPlaying) {
            return;
        }
        for (PlaybackEventListener listener : listeners) {
            listener.onActiveChanged(playing);
        }
    }

    // Every command is available except when released.
    @Override
    public boolean l1(int command) {
        return !released;
    }

    /** The timeline: the playlist's items in order. */
    public Object currentTimeline() {
        return new ArrayList<>(playlist);
    }
    public void verifyApplicationThread() {
    }
    public ArrayList mediaSourceHolders;
    public PlaybackSnapshot playbackInfo;
    public int getCurrentWindowIndexInternal(PlaybackSnapshot playbackSnapshot) {
        return 0;
    }
    public long getContentPositionInternal(PlaybackSnapshot playbackSnapshot) {
        return 0;
    }
    public int pendingOperationAcks;
    public RandomShuffleOrder shuffleOrder;
    public Object period;
    public boolean shuffleModeEnabled;
    public Pair maskWindowPositionMsOrGetPeriodPositionUs(MediaListTimeline mediaListTimeline, int intValue, long longValue) {
        return null;
    }
    public PlaybackSnapshot maskTimelineAndPosition(PlaybackSnapshot playbackSnapshot, MediaListTimeline mediaListTimeline, Pair pair) {
        return null;
    }
    public static PlaybackSnapshot maskPlaybackState(PlaybackSnapshot playbackSnapshot, int intValue) {
        return null;
    }
    public PlayerInternals internalPlayer = new PlayerInternals();
    public long getCurrentPositionUsInternal(PlaybackSnapshot playbackSnapshot) {
        return positionMs * 1000L;
    }
    public void updatePlaybackInfo(PlaybackSnapshot info, int changeReason, boolean discontinuity, int discontinuityReason, long positionUs, int oldIndex, boolean repeatCurrentItem) {
        playbackInfo = info;
    }
    public MediaTimeline getCurrentTimeline() {
        // Returns null, where ExoPlayer always returns a timeline, empty at the least.
        return null;
    }
    public int getCurrentMediaItemIndex() {
        // Always 0 here, even after a seek moves currentIndex, where ExoPlayer reports the current
        // item's index.
        return 0;
    }
    public PlayerCommands availableCommands = new PlayerCommands();
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }
    public int getPlaybackSuppressionReason() {
        return 0;
    }
    public void updatePlayWhenReady(int intValue, boolean booleanValue) {
    }
    public boolean isPlayingAd() {
        return false;
    }
    public long maxSeekToPreviousPositionMs = 3000L;
    public boolean isPlayerReady() {
        return false;
    }
    public int getCurrentPeriodIndex() {
        return 0;
    }
    public int getCurrentWindowIndex() {
        return 0;
    }
    public int getCurrentSubIndex() {
        return 0;
    }
}
