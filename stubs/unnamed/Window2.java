// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Window2 {
    public long defaultPositionUs;
}
