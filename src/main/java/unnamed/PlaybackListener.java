package unnamed;

public interface PlaybackListener {
    void onCompleted(PlaybackSession playbackSession);

    void onError(PlaybackSession playbackSession);

    void onPrepared(PlaybackSession playbackSession);

    void onReset();

    void onStopped();

    /**
     * Unless overridden, a start is reported as another onPrepared call.
     */
    default void onStarted(PlaybackSession playbackSession) {
        onPrepared(playbackSession);
    }
}
