// Stand-in for a piece of Kotlin coroutines: a scheduled task that can be called off.
package unnamed;

import java.util.concurrent.Future;

public class DisposableTask {
    public final Future future;

    public DisposableTask(Future future) {
        this.future = future;
    }

    public void dispose() {
        future.cancel(false);
    }
}
