// Stand-in for a piece of Guava: a future that follows its delegate without cancelling it.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class NonCancellationPropagatingFuture extends AbstractFuture implements Runnable {
    public ListenableFuture delegate;

    public void run() {
    }
}
