// Stands in for Guava's AbstractFuture completion value (a result waiting to be set), under its
// renamed name.
package unnamed;

public final class PendingCompletion {
    public final Object value;

    public PendingCompletion(Object value) {
        this.value = value;
    }
}
