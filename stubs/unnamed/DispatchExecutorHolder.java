// Stand-in for a renamed ads SDK piece holding the executor that broadcasts are handled on.
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutorHolder {
    public Executor executor;
}
