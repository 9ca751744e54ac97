// Stands in for Guava's AbstractFuture pending completion value, under its renamed name.
package unnamed;

public final class PendingCompletion {
    public final Object value;

    public PendingCompletion(Object value) {
        this.value = value;
    }
}
