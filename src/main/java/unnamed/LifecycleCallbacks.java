/*
 * Declares three no-argument callbacks for pause, start and destroy events.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onPause();
    void onStart();
    void onDestroy();
}
