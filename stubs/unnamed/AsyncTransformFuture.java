// Stand-in for a piece of Guava: a future that takes the input's value, or the future the
// function gives for its failure.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

public class AsyncTransformFuture extends AbstractFuture implements Runnable {
    public ListenableFuture listenableFuture;
    public AsyncValueFunction asyncValueFunction;

    public AsyncTransformFuture(ListenableFuture listenableFuture, AsyncValueFunction asyncValueFunction) {
        this.listenableFuture = listenableFuture;
        this.asyncValueFunction = asyncValueFunction;
    }

    public void run() {
        try {
            set(Futures.getDone(listenableFuture));
        } catch (ExecutionException e) {
            try {
                setFuture(asyncValueFunction.apply(e.getCause()));
            } catch (Exception failure) {
                setException(failure);
            }
        } catch (RuntimeException e) {
            setException(e);
        }
    }
}
