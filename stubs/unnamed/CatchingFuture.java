// Stand-in for a piece of Guava: a future that takes the input's value, or the function's value
// for a failure of the given type.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

public class CatchingFuture extends AbstractFuture implements Runnable {
    public ListenableFuture listenableFuture;
    public Class type;
    public ValueFunction valueFunction;

    public CatchingFuture(ListenableFuture listenableFuture, Class type, ValueFunction valueFunction) {
        this.listenableFuture = listenableFuture;
        this.type = type;
        this.valueFunction = valueFunction;
    }

    public void run() {
        try {
            set(Futures.getDone(listenableFuture));
        } catch (ExecutionException e) {
            if (type.isInstance(e.getCause())) {
                set(valueFunction.apply(e.getCause()));
            } else {
                setException(e.getCause());
            }
        } catch (RuntimeException e) {
            setException(e);
        }
    }
}
