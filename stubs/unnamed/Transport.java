// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface Transport {
    default Object getInstance(String algorithm) {
        return null;
    }
}
