// Stands in for a bundled library's weak reference that is queued once its referent is gone.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ReferenceHolder extends WeakReference<Object> {
    public ReferenceHolder(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
