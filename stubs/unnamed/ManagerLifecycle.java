// Stand-in for a piece of AndroidX.
package unnamed;

public class ManagerLifecycle {
    public int intValue;
    public ManagerLifecycle(int intValue) {
        this.intValue = intValue;
    }
}
