/*
 * Manages App Check tokens for one app. The constructor sets up a persistent store keyed by the
 * app's name, a refresher, and an initialization task started on the lightweight executor.
 * getToken chains each request onto that task, so no fetch runs before initialization finishes.
 * addListener keeps the refresher's state equal to the total of registered and pending listeners,
 * and gives a new listener the cached token at once if it has enough lifetime left.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckTokenManager implements TokenProvider
{
	public AppCheckToken cachedToken;
	public final AppCheckConfig storage;
	public final AppCheckConfig config;
	public final Task initTask;
	public final ArrayList listeners;
	public final TokenClock clock;
	public final Executor backgroundExecutor;
	public final Executor blockingExecutor;
	public final Executor lightweightExecutor;
	public final AnalyticsBootstrap tokenRefresher;
	public final ArrayList pendingListeners;

	public AppCheckTokenManager(FirebaseAppHolder firebaseApp, ValueProvider tokenProvider, Executor blockingExecutor, Executor backgroundExecutor, Executor lightweightExecutor, ScheduledExecutorService scheduledExecutorService)
	{
		Preconditions3.checkNotNull(firebaseApp);
		Preconditions3.checkNotNull(tokenProvider);
		this.listeners = new ArrayList();
		this.pendingListeners = new ArrayList();
		Object lock = AppCheckConfig.LOCK;

		firebaseApp.ensureInitialized();
		Context context = firebaseApp.context;
		String name = firebaseApp.getName();

		AppCheckConfig tokenStorage = new AppCheckConfig();
		Preconditions3.checkNotNull(context);
		Preconditions3.checkNotEmpty(name);
		// The store name ends with the app name, so each named app keeps its own persisted token
		// data.
		PersistentStore persistentStore = new PersistentStore(1, context, "com.google.firebase.appcheck.store.".concat(name));
		tokenStorage.store = new LazyToken(persistentStore);
		tokenStorage.token = tokenStorage.store;
		// storage and config are the same AppCheckConfig object, so a change through either field
		// is seen through the other.
		this.storage = tokenStorage;
		this.config = tokenStorage;

		firebaseApp.ensureInitialized();

		this.tokenRefresher = new AnalyticsBootstrap(context, this, backgroundExecutor, scheduledExecutorService);
		this.backgroundExecutor = blockingExecutor;
		this.blockingExecutor = backgroundExecutor;
		this.lightweightExecutor = lightweightExecutor;
		TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

		lightweightExecutor.execute(new TaggedRunnable(29, this, taskCompletionSource));
		// initTask completes only when the TaskCompletionSource handed to the runnable above gets
		// a result or an exception.
		this.initTask = taskCompletionSource.getTask();
		this.clock = new TokenClock(22);
	}

	public final void addListener(TokenListener listener)
	{
		this.listeners.add(listener);

		AnalyticsBootstrap analyticsBootstrap = this.tokenRefresher;

		// Pending listeners count too, e.g. one registered listener with two pending gives a total
		// of 3.
		int newTotal = listeners.size() + pendingListeners.size();
		if(analyticsBootstrap.state == 0)
		{
			if(newTotal > 0)
			{
				analyticsBootstrap.state = newTotal;
			}
		}
		else if(analyticsBootstrap.state > 0)
		{
			if(newTotal == 0)
			{
				SchedulerExecutor tracker = analyticsBootstrap.tracker;
				tracker.getClass();
			}
		}

		// Whichever branch ran, state ends as this total.
		analyticsBootstrap.state = newTotal;

		AppCheckToken cachedToken = this.cachedToken;

		// Hand out the cached token only if it stays valid for more than five minutes
		if(cachedToken != null)
		{
			long newExpiryTime = cachedToken.receivedAt;
			newExpiryTime += cachedToken.expiresIn;

			this.clock.getClass();
			// Both fields must be in milliseconds, as they are compared with
			// System.currentTimeMillis; e.g. receivedAt 1,000,000 plus expiresIn 3,600,000 gives
			// expiry 4,600,000, and at 4,400,000 only 200,000 remain, so the listener gets nothing
			// now.
			long milis = newExpiryTime - System.currentTimeMillis();

			if(milis > 300000)
			{
				AppCheckToken token = this.cachedToken;

				Preconditions3.checkNotNull(token);
				listener.onToken(new TokenResult((String) token.token, null));
			}
		}
	}

	public final Task getToken(boolean forceRefresh)
	{
		Executor executor = this.blockingExecutor;
		GetTokenFetcher getToken = new GetTokenFetcher(this, forceRefresh);

		return this.initTask.continueWithTask(executor, getToken);
	}
}
