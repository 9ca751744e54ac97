// Stand-in for a piece of a bundled library's internals.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class TransformFuture implements Runnable {
    public ValueFunction function;
    public ListenableFuture input;
    public TransformFuture(ListenableFuture input, ValueFunction function) {
        this.input = input;
        this.function = function;
    }
    public void run() {
    }
}
