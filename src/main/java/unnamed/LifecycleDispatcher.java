/*
 * Sends pause, start and destroy events to every registered listener. Listeners live in a set
 * backed by a WeakHashMap, so the set holds them weakly and drops them once nothing else
 * references them.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleCallbacks {
    /**
     * Every element must be a LifecycleTarget, because each loop casts it without a check.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onPause() {
        for (Object listener : ObjectUtil.snapshot(this.listeners)) {
            ((LifecycleTarget) listener).onPause();
        }
    }

    @Override
    public final void onStart() {
        for (Object listener : ObjectUtil.snapshot(this.listeners)) {
            ((LifecycleTarget) listener).onStart();
        }
    }

    @Override
    public final void onDestroy() {
        for (Object listener : ObjectUtil.snapshot(this.listeners)) {
            ((LifecycleTarget) listener).onDestroy();
        }
    }
}
