/*
 * Adapts several unrelated asynchronous steps to one AsyncTransform type. The caseId chosen at
 * construction picks a branch in apply, and that branch casts state to the object it needs. Each
 * branch reads the input and returns a ListenableFuture. Any throwable raised inside, checked or
 * not, leaves apply unchanged through rethrow.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncFunctionAdapter implements AsyncTransform
{
	public final int caseId;
	public final Object state;

	public AsyncFunctionAdapter(Object o, int i)
	{
		caseId = i;
		state = o;
	}

	@Override
	public final ListenableFuture apply(Object input)
	{
		try
		{
			switch(caseId)
			{

			case 0:
				ApiConnection connection = (ApiConnection)state;
				int code = ((ApiError)input).code;

				// Restarts only for the listed error codes and only while the monitor reports
				// inactive; any other code just completes.
				if((code == 29501
						|| code == 29537
						|| code == 29538
						|| code == 29539
						|| code == 29540
						|| code == 29541
						|| code == 29542
						|| code == 29543
						|| code == 29544)
						&& !connection.monitor.isActive())
					connection.restart();
				return DoneFuture.VOID;
			case 1:
				TaskScheduler scheduler = (TaskScheduler)state;

				TaskRequest request = (TaskRequest)input;

				// getClass() here only forces a NullPointerException on a null scheduler before
				// any work is queued.
				scheduler.getClass();
				CaseRunnable runnable = new CaseRunnable(21, scheduler, request);
				TaskExecutor executor = ((ExecutorProvider)scheduler.executors).getExecutor();
				ListenableTask task = new ListenableTask(runnable);
				executor.execute(task);

				// The same task runs on the executor and is handed back as the future, so callers
				// see its completion.
				return task;
			case 2:
				LazyFutureHolder holder = (LazyFutureHolder)state;

				Void ignored = (Void)input;

				return FutureUtils.nonCancellationPropagating((ListenableFuture)holder.futureSupplier.get());
			case 3:
				return FutureUtils.immediateFuture(((SyncTransform)state).apply(input));
			case 4:
				ReloadTask reloadTask = (ReloadTask)state;

				LoadInput loadInput = (LoadInput)input;
				return reloadTask.loader.load();
			default:
				Throwable ioexception = (IOException)state;

				// The input exception is attached as suppressed to the stored one, which is then
				// thrown and passes through the catch unchanged.
				ioexception.addSuppressed((IOException)input);
				throw ioexception;
			}

		}
		catch(Throwable t)
		{

			throw rethrow(t);
		}
	}

	// Throws any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
	{
		// Generic erasure makes this cast unchecked, so the original throwable escapes as is; the
		// RuntimeException return type only lets callers write throw rethrow(t).
		throw (T) throwable;
	}
}
