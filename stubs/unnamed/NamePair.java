// Stands in for a bundled library's pair of values, under its renamed name.
package unnamed;

public final class NamePair {
    public final Object first;
    public final Object second;

    public NamePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
