// Stand-in for a piece of Guava.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class AsyncTransformFuture {
    public ListenableFuture listenableFuture;
    public AsyncValueFunction asyncValueFunction;

    public AsyncTransformFuture(ListenableFuture listenableFuture, AsyncValueFunction asyncValueFunction) {
        this.listenableFuture = listenableFuture;
        this.asyncValueFunction = asyncValueFunction;
    }
}
