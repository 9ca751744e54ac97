// Stands in for a Play services measurement holder of a shared value, under its renamed name.
package unnamed;

public final class LazyHolder {
    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
