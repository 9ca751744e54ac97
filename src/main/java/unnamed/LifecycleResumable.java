/*
 * Extends LifecycleListener with a single onResume callback.
 */
package unnamed;

public interface LifecycleResumable extends LifecycleListener {
    void onResume();
}
