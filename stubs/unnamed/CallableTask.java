// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.concurrent.Callable;

public class CallableTask {
    public int intValue;
    public Callable callable;
    public ResultFuture resultFuture;

    public CallableTask(int intValue, Callable callable, ResultFuture resultFuture) {
        this.intValue = intValue;
        this.callable = callable;
        this.resultFuture = resultFuture;
    }
}
