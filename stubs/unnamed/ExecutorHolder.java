// Stand-in for a renamed ads SDK piece holding the executor that a broadcast is handled on.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public Executor executor;
}
