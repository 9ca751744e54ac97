// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Window2 {
    public long defaultPositionUs;
    /** Set for a live stream's window. */
    public Object liveConfiguration;

    public boolean isLive() {
        return liveConfiguration != null;
    }
}
