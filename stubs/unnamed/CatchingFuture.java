// Stand-in for a piece of Guava.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class CatchingFuture {
    public ListenableFuture listenableFuture;
    public Class type;
    public ValueFunction valueFunction;

    public CatchingFuture(ListenableFuture listenableFuture, Class type, ValueFunction valueFunction) {
        this.listenableFuture = listenableFuture;
        this.type = type;
        this.valueFunction = valueFunction;
    }
}
