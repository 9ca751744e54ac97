// Stand-in for Guava's settable future as a task's result, under a renamed name.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class FutureDelegate extends AbstractFuture<Object> {
    public void fail(Throwable throwable) {
        setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture listenableFuture) {
        return super.setFuture(listenableFuture);
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
