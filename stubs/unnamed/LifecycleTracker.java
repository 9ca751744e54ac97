// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner.
package unnamed;

public class LifecycleTracker {
    public final androidx.lifecycle.a registry = new androidx.lifecycle.a();
    public int resumeCount;
    public int startCount;
    public boolean paused = true;
    public boolean stopped = true;
}
