/*
 * Runnable that hands an (index, QueuedItem) pair to the owner's DispatchHandler. Mode 0 calls
 * dispatchAdd and any other mode calls dispatchRemove, passing the listener and callback
 * unchanged. The pair is cast only when run, so a wrong type fails at that point.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchRunnable implements Runnable {
  public final TargetTrack callback;
  public final Pair pair;
  public final SourceTrack listener;
  public final PlaybackOwner owner;
  public final int mode;

  public PairDispatchRunnable(PlaybackOwner owner, Pair pair, SourceTrack listener, TargetTrack callback, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.pair = pair;
    this.listener = listener;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // The handler is read when the task runs, not when it is built, so it must be set by then.
    PlaybackOwner playbackOwner = owner;
    switch (mode) {
      case 0 -> {
        // The index is unboxed, so a null first element throws a NullPointerException here.
        int index = (Integer) pair.first;
        QueuedItem mediaItem = (QueuedItem) pair.second;
        ((DispatchHandler) playbackOwner.host.handler).dispatchAdd(index, mediaItem, listener, callback);
      }
      default -> {
        int index = (Integer) pair.first;
        QueuedItem mediaItem = (QueuedItem) pair.second;
        ((DispatchHandler) playbackOwner.host.handler).dispatchRemove(index, mediaItem, listener, callback);
      }
    }
  }
}
