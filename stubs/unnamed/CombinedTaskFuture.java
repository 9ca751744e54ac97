// Stand-in for a piece of Guava.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class CombinedTaskFuture {
    public Object isDone() {
        return null;
    }

    public Object runningTask;

    public void setFuture(ListenableFuture listenableFuture) {
    }

    public void set(Object value) {
    }

    public void cancel(boolean flag) {
    }

    public void setException(Throwable throwable) {
    }
}
