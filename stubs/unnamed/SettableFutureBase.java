// Stands in for Guava's AbstractFuture as the executor code completes it, under a renamed name.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class SettableFutureBase {
    public volatile Object value;
    public volatile Throwable failure;

    // Takes the outcome of the source future, which has completed.
    public boolean setFromFuture(ListenableFuture source) {
        try {
            value = source.get();
        } catch (Exception e) {
            failure = e;
        }
        return true;
    }

    public void complete(PendingCompletion completion) {
    }
}
