/*
 * Static helpers build and adapt Guava ListenableFuture objects. The catching and transform
 * helpers each create an output future from the input and a function. They register that output as
 * a Runnable listener on the input, using the given executor wrapped by
 * ExecutorUtil.rejectionPropagatingExecutor, and return it, so the output's work starts only once
 * the input completes. The other helpers wrap a ready value or exception, read a completed future,
 * or put a separate wrapper in front of a pending future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
	public static CatchingFuture catching(ListenableFuture input, Class exceptionType, ValueFunction function, Executor executor) {
		// Reading the static field makes sure the base class is initialised first.
		int initMarker = CatchingFutureBase.initMarker;
		CatchingFuture output = new CatchingFuture(input, exceptionType, function);
		input.addListener(output, ExecutorUtil.rejectionPropagatingExecutor(executor, output));
		return output;
	}

	public static Object getDone(Future future) {
		Checks.checkState(future, "Future was expected to be done: %s", future.isDone());
		return BlockingGets.getUninterruptibly(future);
	}

	public static SettableResultFuture failedFuture(Exception exception) {
		SettableResultFuture future = new SettableResultFuture();
		future.setException(exception);
		return future;
	}

	public static ImmediateValueFuture immediateFuture(Object value) {
		// A null value always yields the one shared NULL_FUTURE instance rather than a new object.
		return value == null ? ImmediateValueFuture.NULL_FUTURE : new ImmediateValueFuture(value);
	}

	public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
		if(future.isDone()) {
			// A future that is already finished is returned unchanged, with no wrapper or listener
			// created.
			return future;
		} else {
			NonCancellationPropagatingFuture nonCancellationPropagatingFuture = new NonCancellationPropagatingFuture();
			// The delegate is assigned before the listener is registered, so it is already in
			// place whenever the listener first runs, even if that happens straight away on the
			// calling thread.
			nonCancellationPropagatingFuture.delegate = future;
			future.addListener(nonCancellationPropagatingFuture, SameThreadExecutor.INSTANCE);
			return nonCancellationPropagatingFuture;
		}
	}

	public static AsyncTransformFuture catchingAsync(ListenableFuture input, AsyncValueFunction function, Executor executor) {
		int initMarker = TransformFutureBase.initMarker;
		AsyncTransformFuture output = new AsyncTransformFuture(input, function);
		input.addListener(output, ExecutorUtil.rejectionPropagatingExecutor(executor, output));
		return output;
	}

	public static TransformFuture transform(ListenableFuture input, ValueFunction function, Executor executor) {
		int initMarker = TransformFutureBase.initMarker;
		// Calling getClass() throws NullPointerException for a null executor before any output
		// future is built or listener added.
		executor.getClass();
		TransformFuture output = new TransformFuture(input, function);
		input.addListener(output, ExecutorUtil.rejectionPropagatingExecutor(executor, output));
		return output;
	}
}
