// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SharedConnection {
    public Object isDisposed() {
        return null;
    }
    public AtomicReference atomicReference;
    public int intValue;
    public SharedConnection(AtomicReference atomicReference, int intValue) {
        this.atomicReference = atomicReference;
        this.intValue = intValue;
    }
    public AtomicBoolean connected;
}
