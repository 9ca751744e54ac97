// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StreamSelection {
    public static final StreamSelection ALL = new StreamSelection();
}
