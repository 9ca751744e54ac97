// Stand-in for the value of AndroidX WorkManager's ConstraintTracker.
package unnamed;

public class ConstraintSnapshot {
    public final Object value;

    public ConstraintSnapshot(Object value) {
        this.value = value;
    }
}
