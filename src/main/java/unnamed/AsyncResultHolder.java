/*
 * Declares how a pending async result is set, read, failed and checked for completion.
 */
package unnamed;

public interface AsyncResultHolder {

    Object setValue(ContinuationBase callback);

    Callback getCallback();

    Object getResult(ContinuationCallback callback);

    void setError(Throwable throwable);

    Throwable getError();

    boolean isDone();
}
