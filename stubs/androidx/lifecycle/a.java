// Stand-in for AndroidX Lifecycle's LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

import unnamed.LifecycleEvent;

public class a {
    public LifecycleEvent lastEvent;
    public final ArrayList<Consumer<LifecycleEvent>> observers = new ArrayList<>();

    /** Handles a lifecycle event: records it and tells the observers. */
    public void d(LifecycleEvent event) {
        lastEvent = event;
        for (Consumer<LifecycleEvent> observer : new ArrayList<>(observers)) {
            observer.accept(event);
        }
    }
}
