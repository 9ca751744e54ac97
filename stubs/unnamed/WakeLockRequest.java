// Stand-in for media3's wake lock manager (its lock held in a binding), under a renamed name.
package unnamed;

public class WakeLockRequest {
    // Holds the PowerManager.WakeLock once one is made.
    public final ServiceBinding holder;

    public WakeLockRequest(ServiceBinding holder) {
        this.holder = holder;
    }
}
