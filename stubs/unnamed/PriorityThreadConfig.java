// Stands in for a bundled thread factory's settings: the thread priority and StrictMode policy.
package unnamed;

import android.os.StrictMode;

public final class PriorityThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
