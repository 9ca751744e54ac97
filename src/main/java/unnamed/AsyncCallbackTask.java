/*
 * Future task that runs one piece of work and routes its outcome into a CombinedTaskFuture. In
 * mode 1 a plain Callable runs on an inline executor and its value is set directly. In mode 0 an
 * AsyncTaskCallable yields a ListenableFuture, which the target future then follows. Success and
 * failure both clear the target's runningTask first, and isDone reports the target's state rather
 * than this task's own.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class AsyncCallbackTask extends AbstractFutureTask {
   public int mode;
   public CombinedTaskFuture callback;
   public Object task;
   public final Executor executor;
   public final CombinedTaskFuture future;

   public AsyncCallbackTask(CombinedTaskFuture callback, Callable task) {
      this(callback, InlineExecutor.INSTANCE);
      this.mode = 1;
      this.callback = callback;
      this.task = task;
   }

   @Override
   public final Object compute() throws Exception {
      switch (this.mode) {
         case 0:
            return ((AsyncTaskCallable)this.task).call();
         default:
            return ((Callable)this.task).call();
      }
   }

   @Override
   public final boolean isDone() {
      return this.future.isDone();
   }

   @Override
   public final String pendingToString() {
      switch (this.mode) {
         case 0:
            return this.task.toString();
         default:
            return this.task.toString();
      }
   }

   public AsyncCallbackTask(CombinedTaskFuture callback, AsyncTaskCallable task, Executor executor) {
      this(callback, executor);
      this.mode = 0;
      this.callback = callback;
      this.task = task;
   }

   public AsyncCallbackTask(CombinedTaskFuture callback, Executor executor) {
      super(0);
      this.future = callback;
      // getClass throws a NullPointerException here when the executor is null, before the field is
      // assigned.
      executor.getClass();
      this.executor = executor;
   }

   @Override
   public final void onSuccess(Object createdEntry) {
      this.future.runningTask = null;
      switch (this.mode) {
         case 0:
            this.callback.setFuture((ListenableFuture)createdEntry);
            break;
         default:
            CombinedTaskFuture future = this.callback;
            future.set(createdEntry);
      }

   }

   @Override
   public final void onFailure(Throwable exception) {
      this.future.runningTask = null;
      Throwable cause = exception;
      // Only a wrapping ExecutionException is unwrapped. The cancellation test below checks the
      // original throwable, so a CancellationException wrapped in an ExecutionException is passed
      // to setException and does not cancel the future.
      if(exception instanceof ExecutionException) {
         cause = exception.getCause();
      }

      if(exception instanceof CancellationException) {
         this.future.cancel(false);
      } else {
         this.future.setException(cause);
      }

   }
}
