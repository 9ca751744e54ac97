// Stand-in for a piece of a bundled library's internals.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class SuspendFunction {
    public ListenableFuture call(Object object, SuspendCallContinuation2 suspendCallContinuation2) {
        return null;
    }
}
