// Stand-in for a piece of Guava.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureDelegate {
    public Object isDone() {
        return null;
    }

    public void fail(Throwable throwable) {
    }

    public void setFuture(ListenableFuture listenableFuture) {
    }

    public void set(Object value) {
    }
}
