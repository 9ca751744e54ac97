// Stand-in for a listener of AndroidX WorkManager's BaseConstraintController.
package unnamed;

public class ObserverEntry {
    public final Constraint constraint;
    public final StateSink sink;

    public ObserverEntry(Constraint constraint, StateSink sink) {
        this.constraint = constraint;
        this.sink = sink;
    }
}
