// Stand-in for RxJava's consumer single observer, under its renamed name: it holds its upstream disposable and the downstream.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class h13 extends AtomicReference<Object> {
    public Object b;

    /** Marks the observer done; the stand-in keeps no more state. */
    public void a() {
    }
}
