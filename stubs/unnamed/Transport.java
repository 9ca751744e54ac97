// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Transport {
    public Object getInstance(String algorithm) {
        return null;
    }
}
