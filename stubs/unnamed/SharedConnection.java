// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SharedConnection {
    public AtomicReference atomicReference;
    public int intValue;
    public final AtomicBoolean connected = new AtomicBoolean();
    /** Set once the connection has ended; a later connect makes a fresh one. */
    public boolean disposed;

    public SharedConnection(AtomicReference atomicReference, int intValue) {
        this.atomicReference = atomicReference;
        this.intValue = intValue;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
