// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.concurrent.Callable;

public class CallableTask implements Callable {
    public int intValue;
    public Callable callable;
    public ResultFuture resultFuture;

    public CallableTask(int intValue, Callable callable, ResultFuture resultFuture) {
        this.intValue = intValue;
        this.callable = callable;
        this.resultFuture = resultFuture;
    }

    // Runs the wrapped callable on the executor's thread and hands back its result.
    public Object call() throws Exception {
        return callable.call();
    }
}
