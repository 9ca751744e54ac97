/*
 * Callback contract for request outcomes: success with keys and a result, failure with an
 * exception, plus separate response and failure events.
 */
package unnamed;

public interface ResultListener
{
	public abstract void onSuccess(CacheKey key, Object obj, Cancelable cancelable, int i, CacheKey key2);
	public abstract void onFailure(CacheKey key, Exception exception, Cancelable cancelable, int i);
	public abstract void onEvent(ResponseEvent event);
	public abstract void onFailure(FailureEvent failureEvent);
}
