// Stand-in for a piece of a bundled library's internals.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalSource {
    ListenableFuture collectSignals();
}
