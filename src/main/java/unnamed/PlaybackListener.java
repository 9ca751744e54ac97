/*
 * Playback lifecycle callbacks; onStarted defaults to onPrepared, so implementations that don't
 * override it treat a start as a prepare.
 */
package unnamed;

public interface PlaybackListener {
    void onCompleted(ViewTransition playbackSession);

    void onError(ViewTransition playbackSession);

    void onPrepared(ViewTransition playbackSession);

    void onReset();

    void onStopped();

    default void onStarted(ViewTransition playbackSession) {
        onPrepared(playbackSession);
    }
}
