// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Marker {
    public int intValue;
    public Marker(int intValue) {
        this.intValue = intValue;
    }
}
