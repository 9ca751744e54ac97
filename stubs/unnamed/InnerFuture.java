// Stand-in for a piece of Guava.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class InnerFuture {
    public FutureWrapper futureWrapper;
    public InnerFuture(FutureWrapper futureWrapper) {
        this.futureWrapper = futureWrapper;
    }
    /**
     * Drops the listener, unlike Guava, which runs it once the future completes.
     */
    public void addListener(Runnable runnable, Executor executor) {
    }
    public boolean cancel(boolean booleanValue) {
        return false;
    }
    public Object get() {
        return null;
    }
    public Object get(long longValue, TimeUnit timeUnit) {
        return null;
    }
    public Object value;
    public boolean done;
    public boolean isDone() {
        return done;
    }
    public boolean setValue(Object value) {
        this.value = value;
        done = true;
        return true;
    }
}
