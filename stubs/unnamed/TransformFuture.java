// Stand-in for a piece of a bundled library's internals.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class TransformFuture {
    public ValueFunction function;
    public ListenableFuture input;
    public TransformFuture(ListenableFuture input, ValueFunction function) {
        this.input = input;
        this.function = function;
    }
}
