// Stands in for a bundled library's holder of a shared value (Play services measurement), under
// its renamed name.
package unnamed;

public final class LazyHolder {
    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
