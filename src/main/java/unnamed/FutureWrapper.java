/*
 * Exposes an InnerFuture as a ListenableFuture while holding its owner only weakly. Most methods
 * forward to the inner future. isCancelled instead checks whether the inner stored value is a
 * CancelledValue. A successful cancel also clears the owner's task and executor and sets its
 * result to null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Implementation of {@link ListenableFuture} interface. */
public final class FutureWrapper implements ListenableFuture {

  public final InnerFuture inner;
  /** This wrapper as the future that callers wait on. */
  public final ListenableFuture future = this;
  public final WeakReference owner;

  public FutureWrapper(FutureOwner futureOwner) {
    this.inner = new InnerFuture(this);
    // The weak reference lets the owner be collected while this future lives on; cancel then skips
    // the owner cleanup.
    this.owner = new WeakReference(futureOwner);
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    this.inner.addListener(listener, executor);
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // The owner is read once and kept as a strong reference for the cleanup. The cleanup runs only
    // when this call actually cancelled the inner future.
    FutureOwner futureOwner = (FutureOwner) this.owner.get();
    boolean cancelled = this.inner.cancel(mayInterruptIfRunning);
    if (cancelled && futureOwner != null) {
      futureOwner.task = null;
      futureOwner.executor = null;
      futureOwner.result.setValue(null);
    }

    return cancelled;
  }

  @Override
  public final Object get() throws InterruptedException {
    return this.inner.get();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
    return this.inner.get(timeout, unit);
  }

  @Override
  public final boolean isCancelled() {
    return this.inner.value instanceof CancelledValue;
  }

  @Override
  public final boolean isDone() {
    return this.inner.isDone();
  }

  @Override
  public final String toString() {
    return this.inner.toString();
  }
}
