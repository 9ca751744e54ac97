/*
 * Presents frames by routing work through a FrameMessageQueue and the base class's TaskExecutor.
 * initialize must run before clear, getQueueSize or release, since those use the queue it creates.
 * selectTrack needs setStream and setFormat to have been called first. clear, enqueue, selectTrack
 * and finish are submitted as tasks to the executor instead of running on the calling thread.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;

/** A {@link BasePresenter} that forwards operations to a {@link FrameMessageQueue}. */
public final class PlaybackSource extends BasePresenter {

  public final RenderContext context;

  public FrameMessageQueue queue;
  public StreamSource stream;
  public StreamFormat format;

  public PlaybackSource(RenderContext context, TaskExecutor queueing) {
    super(queueing);
    this.context = context;
  }

  @Override
  public final void initialize(ProcessorChain frameProcessorChain) {
    TaskExecutor executor = (TaskExecutor) this.executor;
    FrameMessageQueue messageQueue =
        new FrameMessageQueue(context, frameProcessorChain, executor);
    this.queue = messageQueue;
  }

  @Override
  public final void setFormat(StreamFormat format) {
    this.format = format;
  }

  @Override
  public final void setStream(StreamSource stream, boolean isLast) {
    this.stream = stream;
  }

  @Override
  public final void reset() {
  }

  @Override
  public final void clear() {
    FrameMessageQueue messageQueue = queue;
    Objects.requireNonNull(messageQueue);
    ((TaskExecutor) executor).submit(new IndexedRunnable(messageQueue, 2), true);
  }

  @Override
  public final int getQueueSize() {
    FrameMessageQueue messageQueue = queue;
    int size;
    // Reads the pending deque's size while holding the queue's monitor, so the read is serialized
    // with any other code that locks the same queue.
    synchronized (messageQueue) {
      size = ((ArrayDeque) messageQueue.pending).size();
    }
    return size;
  }

  @Override
  public final void enqueue(PresenterInput presenterInput) {
    ((TaskExecutor) executor).submit(new IndexedTask(5, this, presenterInput), true);
  }

  @Override
  public final void selectTrack(int index, long startPositionUs) {
    // Both values are checked here, on the caller's thread, so a missing stream or format fails at
    // once rather than inside the submitted task.
    StreamSource currentStream = stream;
    Objects.requireNonNull(currentStream);
    Objects.requireNonNull(format);
    ((TaskExecutor) executor).submit(new TrackSelectionTask(this, index, currentStream, startPositionUs), true);
  }

  @Override
  public final void finish() {
    ((TaskExecutor) executor).submit(new IndexedRunnable(this, 1), true);
  }

  @Override
  public final synchronized void release() throws ErrorResults {
    // The queue is released before the base presenter's own release.
    queue.release();
    super.release();
  }
}
