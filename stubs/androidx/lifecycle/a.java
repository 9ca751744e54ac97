// Stand-in for AndroidX Lifecycle's LifecycleRegistry.
package androidx.lifecycle;

import unnamed.LifecycleEvent;

public class a {
    // The last event handled.
    public LifecycleEvent lastEvent;

    /** Handles a lifecycle event. */
    public void d(LifecycleEvent event) {
        lastEvent = event;
    }
}
