// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ug {
    public void k(String key, String value) {
    }
}
