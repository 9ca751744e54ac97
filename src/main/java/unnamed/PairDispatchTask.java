/*
 * Runnable that unpacks a Pair of an Integer index and a QueuedItem. It forwards them, with its
 * source, target and count, to the DispatchHandler found through owner.host.handler.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {

  public final PlaybackOwner owner;
  public final Pair pair;
  public final SourceTrack source;
  public final TargetTrack target;
  public final int count;

  public PairDispatchTask(
      PlaybackOwner owner,
      Pair pair,
      SourceTrack source,
      TargetTrack target,
      int count) {
    this.owner = owner;
    this.pair = pair;
    this.source = source;
    this.target = target;
    this.count = count;
  }

  /** Executes the task. */
  @Override
  public final void run() {

    final Pair pair = this.pair;
    // A null first element fails unboxing with a NullPointerException; other element types fail
    // with a ClassCastException.
    final int i = (Integer) pair.first;
    final QueuedItem request = (QueuedItem) pair.second;

    // The handler is read when the task runs, not when it is built.
    final DispatchHandler handler = (DispatchHandler) owner.host.handler;

    final SourceTrack source = this.source;
    final TargetTrack target = this.target;

    final int count = this.count;

    handler.dispatch(i, request, source, target, count);
  }
}
