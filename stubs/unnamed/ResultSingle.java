// Stand-in for Guava's FluentFuture, under its renamed name.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public class ResultSingle extends AbstractFuture<Object> {
    /** Wraps a ListenableFuture; one that already is a ResultSingle is returned as it is. */
    public static ResultSingle from(Object future) {
        if (future instanceof ResultSingle) {
            return (ResultSingle) future;
        }
        ResultSingle result = new ResultSingle();
        result.setFuture((ListenableFuture<Object>) future);
        return result;
    }

    public static ResultSingle fromFuture(Object future) {
        return from(future);
    }

    public void addCallback(Object callback, Executor executor) {
        Futures.addCallback(this, (FutureCallback<Object>) callback, executor);
    }
}
