/*
 * Contract a player calls as it is prepared, stopped and released. The player asks it for a buffer
 * allocator and the buffered duration, asks whether to start playback or keep loading, and passes
 * it the track selections.
 */
package unnamed;

public interface LoadControl {
  void onPrepared(PlaybackPlayer player);

  void onStopped(PlaybackPlayer player);

  void onReleased(PlaybackPlayer player);

  BufferAllocator getAllocator(PlaybackPlayer player);

  long getBufferedDurationUs();

  boolean shouldStartPlayback(LoadRequestParameters parameters);

  boolean shouldContinueLoading(LoadRequestParameters parameters);

  void selectTracks(LoadRequestParameters parameters, SelectedTrack[] selections);

  /** Logs a warning and declines preloading unless an implementation overrides this. */
  default boolean shouldContinuePreloading() {
    // Warns on every call.
    MediaLog.warn(
        "LoadControl",
        "shouldContinuePreloading needs to be implemented when playlist preloading is enabled");
    return false;
  }
}
