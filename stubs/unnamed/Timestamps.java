// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Timestamps {
    public boolean hasNext() {
        return false;
    }
}
