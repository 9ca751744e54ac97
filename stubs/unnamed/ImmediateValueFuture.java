// Stand-in for a piece of Guava: a future that is done from the start with its value.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ImmediateValueFuture implements ListenableFuture {
    public static final ImmediateValueFuture NULL_FUTURE = new ImmediateValueFuture(null);

    public Object value;

    public ImmediateValueFuture(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // An executor's RuntimeException escapes here, while Guava's ImmediateFuture catches and
        // logs it.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
