// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class v6a {
    public static v6a w() {
        return null;
    }
}
